/*
 * Abstract base for the splash layout binding. Of the five views passed in view order it keeps
 * only the root constraint layout as a public final field; the blue circles, both logos and the
 * line view are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.views.BlueCircles;

public abstract class SplashBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    protected SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BlueCircles blueCircleHeadset, ImageView ivLogoSplash, ImageView ivLogoWhoSplash, ConstraintLayout rootLayout, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
