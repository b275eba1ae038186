package elnedor.similarlycircuitax.elnedor.piercecookcompose

import com.qualevel.game.MainActivity

import java.util.TimerTask
import elnedor.similarlycircuitax.elnedor.piercecookcompose.similarlycircuitax as SdkFactory

class AuthorityTimerTask(outerClass: SdkFactory) : TimerTask() {
    val outerClass: SdkFactory

    init{
        this.outerClass = outerClass
    }

    override fun run() {
        (this.outerClass.activity as MainActivity).startLogin()
    }
}
