/*
 * An Android ViewModel with no fields or behaviour of its own.
 */
package app.paywall2;

import androidx.lifecycle.ViewModel;

public final class DetailViewModel extends ViewModel {

    public DetailViewModel() {
    }
}
