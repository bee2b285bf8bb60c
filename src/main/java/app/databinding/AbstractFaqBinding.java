/*
 * Base binding for a layout with a ConstraintLayout root and an expandable list. The subclass
 * constructor casts the mapped views and hands them in, and only the root is kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFaqBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    protected AbstractFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ExpandableListView faqList
            , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
