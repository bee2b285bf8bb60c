/*
 * Connects the home page's three buttons to a LanguagePresenter. setViewModel registers the
 * presenter as an observable in local slot 0 and stores it, and the click handler reads that
 * stored presenter at tap time and picks the method by source id. No view shows presenter values,
 * so executeBindings only attaches the three listeners on a full pass. The model bit raised by
 * setViewModel and onFieldChange leads to a pass that changes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.hearwho.R;

import app.generated.callback.ClickListener;
import app.language.LanguagePresenter;
import com.fensaro.hearwho.BR;

/**
 * Binding of the home page: the language button and the panel's done button toggle the language
 * panel, and the start button starts the test, each through the LanguagePresenter. Dirty bits: 0x1
 * view model, 0x2 full rebind.
 */
public class FragmentMainHomeBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are the tagged buttons; the panel and its list are found by id.
        sViewsWithIds.put(R.id.cl_language, 4);
        sViewsWithIds.put(R.id.rcv_language, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button languageButton;
    @NonNull
    public final Button startButton;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final ConstraintLayout languagePanel;
    @NonNull
    public final RecyclerView languageList;

    @Nullable
    private LanguagePresenter mViewModel;

    @Nullable
    private final View.OnClickListener languageClick;
    @Nullable
    private final View.OnClickListener startClick;
    @Nullable
    private final View.OnClickListener doneClick;

    /**
     * All bits start set until the constructor's invalidateAll call replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the tagged buttons, and 4 and 5 are the panel and
        // the list mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMainHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which setViewModel fills with the
        // presenter.
        super(bindingComponent, root, 1);
        this.root = (ConstraintLayout) bindings[0];
        this.languageButton = (Button) bindings[1];
        this.startButton = (Button) bindings[2];
        this.doneButton = (Button) bindings[3];
        this.languagePanel = (ConstraintLayout) bindings[4];
        this.languageList = (RecyclerView) bindings[5];
        // Only the tagged views have binding tags to clear; the panel and the list were found by
        // id.
        this.root.setTag(null);
        this.languageButton.setTag(null);
        this.startButton.setTag(null);
        this.doneButton.setTag(null);
        setRootTag(root);
        // These source ids are the ones the switch in _internalCallbackOnClick dispatches on.
        languageClick = new ClickListener(this, 1);
        startClick = new ClickListener(this, 2);
        doneClick = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LanguagePresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LanguagePresenter ViewModel) {
        // Slot 0 now observes the new presenter instead of the old one; passing null drops the
        // observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // executeBindings never tests 0x1, so this rebind re-attaches nothing; the listeners
            // already read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-model change of local field 0 is recorded; no view reads a single property.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework a rebind is needed; any other property or slot is
            // ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read the model at click time, so they are set once on the full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.languageButton.setOnClickListener(languageClick);
            this.startButton.setOnClickListener(startClick);
            this.doneButton.setOnClickListener(doneClick);
        }
    }

    /**
     * Source ids: 1 language button, 2 start button, 3 the panel's done button. A null model drops
     * the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LanguagePresenter viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // An id outside 1 to 3 falls through and does nothing.
        switch (sourceId) {
            case 1:
                // The language button and the done button call two different presenter methods,
                // toggleLanguageList and toggleLanguageListPanel.
                viewModel.toggleLanguageList();
                break;
            case 2:
                viewModel.startTest();
                break;
            case 3:
                viewModel.toggleLanguageListPanel();
                break;
        }
    }
}
