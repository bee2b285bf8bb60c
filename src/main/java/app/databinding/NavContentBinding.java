/*
 * Binds an ArrowsViewModel to a screen whose base class holds the title and body text views and
 * four included tab bindings. The constructor maps twelve slots, links the includes as contained
 * bindings, creates one click listener per tab and requests a full refresh. Observable changes
 * from the view model or from any include reach onFieldChange, which turns them into dirty bits.
 * executeBindings then reads only the view model values those bits select, pushes them into the
 * text views and includes, and finally runs each include's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fensaro.hearwho.R;

import app.main.ArrowsViewModel;
import app.generated.callback.ClickListener;
import app.binding.adapter.BindingAdapters;
import com.fensaro.hearwho.BR;

/**
 * Layout with a title, a body and four included nav_bar_item tabs. Edits to the title and body
 * text are written back to ArrowsViewModel, and a tap on a tab passes that tab's end value to
 * onArrowClicked.
 */
public class NavContentBinding extends ArrowsFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 holds four nav_bar_item includes in slots 3 to 6. Slots 1 and 2 are
        // tagged text views and slots 7 to 11 are views found by id, twelve in all, matching the
        // size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"nav_bar_item", "nav_bar_item", "nav_bar_item", "nav_bar_item"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.nav_bar_item, R.layout.nav_bar_item, R.layout.nav_bar_item, R.layout.nav_bar_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_logo, 7);
        sViewsWithIds.put(com.airbnb.lottie.R.id.spacer, 8);
        sViewsWithIds.put(R.id.view_top_line_divider, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.view_nav_bar, 11);
    }

    /**
     * There is one listener per tab, and each listener's number matches a case of the switch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Writes the edited title text back to the view model
    private InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Passes the current title text to setTitle; nothing is written while mViewModel is
            // null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            ArrowsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setTitle(callbackArg_0);
            }
        }
    };
    // Writes the edited body text back to the view model
    private InverseBindingListener bodyTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The same write-back for the body, through setBody.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bodyText);
            ArrowsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setBody(callbackArg_0);
            }
        }
    };

    public NavContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    private NavContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are tracked; onFieldChange routes id 2 to the view model and ids 0, 1,
        // 3 and 4 to the tab includes.
        super(bindingComponent, root, 5
                , (AbstractIconLabelBinding) bindings[6]
                , (AbstractIconLabelBinding) bindings[5]
                , (AbstractIconLabelBinding) bindings[4]
                , (AbstractIconLabelBinding) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (AppCompatImageView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[11]
                , (View) bindings[9]
        );
        // Once linked, a rebind that an include requests is forwarded to this binding, whose pass
        // then runs the include through executeBindingsOn.
        setContainedBinding(this.navAbout);
        setContainedBinding(this.navFaq);
        setContainedBinding(this.navHistory);
        setContainedBinding(this.navHome);
        // These calls clear the binding tags that mapBindings used to find these views.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Numbers 1 to 4 go to home, history, faq and about in that order when the listeners are
        // attached during the full refresh.
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 is the full-refresh bit: it lies in every read mask and is the only bit
            // that selects the labels, icons, listeners and text watchers. Each include is
            // invalidated too, so the includes redraw in the same pass.
            mDirtyFlags = 0x400L;
        }
        navHome.invalidateAll();
        navHistory.invalidateAll();
        navFaq.invalidateAll();
        navAbout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, because executeBindings also runs
        // the includes.
        if (navHome.hasPendingBindings()) {
            return true;
        }
        if (navHistory.hasPendingBindings()) {
            return true;
        }
        if (navFaq.hasPendingBindings()) {
            return true;
        }
        if (navAbout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ArrowsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ArrowsViewModel ViewModel) {
        // Registration under local field 2 moves the property listener to the new view model, and
        // null only removes the old one. Bit 0x4 then lies in every view model read mask, so all
        // values are re-read.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes are separate bindings, so each must receive the owner itself; the base call
        // covers only this binding.
        super.setLifecycleOwner(lifecycleOwner);
        navHome.setLifecycleOwner(lifecycleOwner);
        navHistory.setLifecycleOwner(lifecycleOwner);
        navFaq.setLifecycleOwner(lifecycleOwner);
        navAbout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNavAboutBindingChanged((AbstractIconLabelBinding) object, fieldId);
            case 1:
                return onNavHistoryBindingChanged((AbstractIconLabelBinding) object, fieldId);
            case 2:
                return onViewModelChanged((ArrowsViewModel) object, fieldId);
            case 3:
                return onNavHomeBindingChanged((AbstractIconLabelBinding) object, fieldId);
            case 4:
                return onNavFaqBindingChanged((AbstractIconLabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change on an include sets that include's own bit: 0x1 for about, 0x2 for
     * history, 0x8 for home and 0x10 for faq. None of these bits is in any read mask, so they only
     * mark work as pending until the includes run at the end of executeBindings.
     */
    private boolean onNavAboutBindingChanged(AbstractIconLabelBinding NavAboutBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNavHistoryBindingChanged(AbstractIconLabelBinding NavHistoryBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(ArrowsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Each observed view model property sets one bit that lies in one of the read masks
            // below. Property 57 sets 0x20 for the body (mask 0x424), 52 and 50 set 0x40 and 0x80
            // for title visibility (mask 0x4c4), 51 sets 0x100 for the title (mask 0x504), and
            // currentNavItem sets 0x200 for the start value (mask 0x604). Any other property id is
            // ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 57: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 52: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 50: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 51: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.currentNavItem: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNavHomeBindingChanged(AbstractIconLabelBinding NavHomeBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNavFaqBindingChanged(AbstractIconLabelBinding NavFaqBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; a change flagged while this pass runs
        // stays set and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, 0 and false, and these defaults are what gets bound when the
        // view model is null.
        String viewModelBody = null;
        int secondEnd = 0;
        int viewModelGetFirstEnd = 0;
        ArrowsViewModel viewModel = mViewModel;
        int viewModelStartValue = 0;
        int viewModelGetFourthEnd = 0;
        boolean viewModelIsTitleActivated = false;
        String viewModelTitle = null;
        boolean viewModelIsTitleVisible = false;
        int viewModelGetThirdEnd = 0;
        boolean viewModelBodyJavaLangStringIsEmpty = false;

        // 0x7e4 is the union of the view model bits and the full-refresh bit, so include-only
        // changes skip every read.
        if ((dirtyFlags & 0x7e4L) != 0) {


            // The four tab end values are read only on a full refresh, a new view model or a
            // whole-object change (bit 0x4), because no single-property change sets a bit in
            // 0x404.
            if ((dirtyFlags & 0x404L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstEnd
                    viewModelGetFirstEnd = viewModel.getFirstEnd();
                    // read viewModel.secondEnd
                    secondEnd = viewModel.getSecondEnd();
                    // read viewModel.thirdEnd
                    viewModelGetThirdEnd = viewModel.getThirdEnd();
                    // read viewModel.fourthEnd
                    viewModelGetFourthEnd = viewModel.getFourthEnd();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x4c4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTitleVisible
                    viewModelIsTitleVisible = viewModel.isTitleVisible();
                    // read viewModel.isTitleActivated
                    viewModelIsTitleActivated = viewModel.isTitleActivated();
                }
            }
            // For example, a currentNavItem change sets 0x200, and 0x200 & 0x604 is nonzero while
            // every other mask gives zero, so only startValue is re-read and only setSelectedTab
            // runs on the tabs.
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.startValue
                    viewModelStartValue = viewModel.getStartValue();
                }
            }
            if ((dirtyFlags & 0x424L) != 0) {

                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                }


                // A null body leaves the empty flag false, so setGone receives false for a null
                // body just as for a non-empty one.
                if (viewModelBody != null) {
                    // read viewModel.body.isEmpty()
                    viewModelBodyJavaLangStringIsEmpty = viewModelBody.isEmpty();
                }
            }
        }
        // This work needs no view model data and is done only on a full refresh: labels and icons
        // from resources, the click listeners and the two-way text watchers.
        if ((dirtyFlags & 0x400L) != 0) {

            this.navAbout.setLabel(getRoot().getResources().getString(R.string.nav_about_text));
            this.navAbout.setClickListener(mCallback4);
            this.navAbout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_nav_about));
            this.navFaq.setLabel(getRoot().getResources().getString(R.string.nav_faq_text));
            this.navFaq.setClickListener(mCallback3);
            this.navFaq.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_nav_faq));
            this.navHistory.setLabel(getRoot().getResources().getString(R.string.nav_history_text));
            this.navHistory.setClickListener(mCallback2);
            this.navHistory.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_nav_calender));
            this.navHome.setLabel(getRoot().getResources().getString(R.string.nav_home_text));
            this.navHome.setClickListener(mCallback1);
            this.navHome.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_nav_home));
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null,(TextViewBindingAdapter.AfterTextChanged) null, titleTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bodyText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null,(TextViewBindingAdapter.AfterTextChanged) null, bodyTextAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Every tab receives the same start value, while each include gets its own end value
            // through setTab below.
            this.navAbout.setSelectedTab(viewModelStartValue);
            this.navFaq.setSelectedTab(viewModelStartValue);
            this.navHistory.setSelectedTab(viewModelStartValue);
            this.navHome.setSelectedTab(viewModelStartValue);
        }
        // From the first end to the fourth, the tabs are about, faq, history and home.
        if ((dirtyFlags & 0x404L) != 0) {

            this.navAbout.setTab(viewModelGetFirstEnd);
            this.navFaq.setTab(secondEnd);
            this.navHistory.setTab(viewModelGetThirdEnd);
            this.navHome.setTab(viewModelGetFourthEnd);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // setText skips the view when the text is unchanged, so a value written back by
            // titleTextAttrChanged does not loop.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x4c4L) != 0) {

            // Visibility depends on both title flags, which is why a change to either property
            // (0x40 or 0x80) re-reads both of them.
            BindingAdapters.setVisibleOrGone(this.titleText, viewModelIsTitleVisible, viewModelIsTitleActivated);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            // Body visibility and body text share one mask, so a body change updates both
            // together.
            BindingAdapters.setGone(this.bodyText, viewModelBodyJavaLangStringIsEmpty);
            TextViewBindingAdapter.setText(this.bodyText, viewModelBody);
        }
        // The includes are bound last so they pick up the selected tab and tab values pushed into
        // them above.
        executeBindingsOn(navHome);
        executeBindingsOn(navHistory);
        executeBindingsOn(navFaq);
        executeBindingsOn(navAbout);
    }

    /**
     * A null view model makes every click a no-op. Each tab passes its own current end value,
     * read at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Home passes fourthEnd, history thirdEnd, faq secondEnd and about firstEnd, the same
            // values that setTab gave those tabs.
            case 1: {
                ArrowsViewModel viewModel = mViewModel;
                int tab = 0;


                if (viewModel != null) {


                    tab = viewModel.getFourthEnd();

                    viewModel.onArrowClicked(tab);
                }
                break;
            }
            case 2: {
                ArrowsViewModel viewModel = mViewModel;
                int tab = 0;


                if (viewModel != null) {


                    tab = viewModel.getThirdEnd();

                    viewModel.onArrowClicked(tab);
                }
                break;
            }
            case 3: {
                ArrowsViewModel viewModel = mViewModel;
                int tab = 0;


                if (viewModel != null) {


                    tab = viewModel.getSecondEnd();

                    viewModel.onArrowClicked(tab);
                }
                break;
            }
            case 4: {
                ArrowsViewModel viewModel = mViewModel;
                int tab = 0;


                if (viewModel != null) {


                    tab = viewModel.getFirstEnd();

                    viewModel.onArrowClicked(tab);
                }
                break;
            }
        }
    }

    /**
     * The flags start with all bits set, but the constructor's invalidateAll overwrites them with
     * 0x400 before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
