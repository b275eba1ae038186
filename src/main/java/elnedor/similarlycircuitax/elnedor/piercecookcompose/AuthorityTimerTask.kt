package elnedor.similarlycircuitax.elnedor.piercecookcompose

import com.qualevel.game.MainActivity

import java.util.Timer
import java.util.TimerTask

class AuthorityTimerTask(outerClass: SdkFactory, private val timer: Timer) : TimerTask() {
    val outerClass: SdkFactory

    init{
        this.outerClass = outerClass
    }

    override fun run() {
        // the timer runs this one task only: its thread ends with it
        timer.cancel()
        (this.outerClass.activity as MainActivity).startLogin()
    }
}
