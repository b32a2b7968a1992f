// Stand-in for androidx.viewbinding:viewbinding's ViewBinding (its artifact is not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
