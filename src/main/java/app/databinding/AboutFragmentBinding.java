/*
 * Abstract base binding that keeps a single view reference, the root ConstraintLayout; a generated
 * subclass finds the views and hands them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AboutFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Of the four views passed in, only mainLayout is stored; the list, text and plain view
     * arguments are accepted but dropped.
     */
    protected AboutFragmentBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ExpandableListView elvMainAbout,
                                   ConstraintLayout mainLayout,
                                   TextView txtAboutDev, View viewAboutDev) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
    }
}
