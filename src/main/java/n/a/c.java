package n.a;

import androidx.activity.OnBackPressedDispatcher;

import n.o.i;

/**
 * Extends i and adds an accessor for an OnBackPressedDispatcher.
 */
public interface c extends i {

    OnBackPressedDispatcher c();

}
