package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity生命周期回调，只做参数非空检查
 */
@prophagesplant.successiveidealaccuracy
public final class eventuallylion implements Application.ActivityLifecycleCallbacks {
    /**
     * These callbacks do nothing except the non-null check on their arguments. The Bundle in
     * onActivityCreated is not checked because it is null when an activity is created for the
     * first time.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
        // outState is checked here as well as the activity, since this is the only callback whose
        // Bundle is always supplied.
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(activity, "activity");
    }
}
