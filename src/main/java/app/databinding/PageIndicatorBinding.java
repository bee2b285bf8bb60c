/*
 * Abstract base for the page indicator layout binding. The constructor accepts the root layout,
 * divider, logo and PageIndicatorView in view order but keeps none of them, passing only the
 * binding component, root and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

public abstract class PageIndicatorBinding extends ViewDataBinding {
    protected PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, View topDivider, AppCompatImageView ivMainLogo, PageIndicatorView pageIndicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
