/*
 * LifecycleOwner that also exposes an OnBackPressedDispatcher through c().
 */
package n.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface c extends LifecycleOwner {

    OnBackPressedDispatcher c();

}
