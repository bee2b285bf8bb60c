/*
 * Binds the share page to a ShareViewModel. The header text and the visibility of the four social
 * buttons come from the model, and seven taps go back to it. setViewModel registers the model in
 * observable slot 0, so header and shareScore notifications each set their own dirty bit.
 * executeBindings first reads the values whose bits are set, then writes them to the views, and on
 * the full pass attaches the seven listeners. The listeners look the model up at tap time, so
 * replacing the model never requires re-attaching them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di.dao.ShareViewModel;
import app.generated.callback.ClickListener;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_post_test_share: the header, the e-mail and WhatsApp buttons, the Facebook,
 * Instagram, LinkedIn and Twitter buttons (shown only when the app is shared) and a close icon.
 */
public class FragmentPostTestShareBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo and the divider, slots 9 and 10, are found by id and not kept as fields.
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_main_logo, 9);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.divider, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.Button emailButton;
    @NonNull
    public final android.widget.Button whatsAppButton;
    @NonNull
    public final android.widget.Button facebookButton;
    @NonNull
    public final android.widget.Button instagramButton;
    @NonNull
    public final android.widget.Button linkedInButton;
    @NonNull
    public final android.widget.Button twitterButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    // variables
    @Bindable
    protected ShareViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPostTestShareBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 the header, 2 to 7 the six share buttons and 8 the close
        // icon; 9 and 10 are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPostTestShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, used by setViewModel.
        super(bindingComponent, root, 1);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tagged view's binding tag is cleared as soon as the view is stored.
        this.container.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.emailButton = (android.widget.Button) bindings[2];
        this.emailButton.setTag(null);
        this.whatsAppButton = (android.widget.Button) bindings[3];
        this.whatsAppButton.setTag(null);
        this.facebookButton = (android.widget.Button) bindings[4];
        this.facebookButton.setTag(null);
        this.instagramButton = (android.widget.Button) bindings[5];
        this.instagramButton.setTag(null);
        this.linkedInButton = (android.widget.Button) bindings[6];
        this.linkedInButton.setTag(null);
        this.twitterButton = (android.widget.Button) bindings[7];
        this.twitterButton.setTag(null);
        this.closeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.closeImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback7 = new ClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 discards other pending bits, which is harmless since 0x8 passes
                // every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShareViewModel ViewModel) {
        // Slot 0 switches its observation to the new model; null drops it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x1 bit is in both read masks, so a new model refreshes the header and the
            // social buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ShareViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShareViewModel ViewModel, int fieldId) {
        // Id 14 is header (0x2), id 44 is shareScore (0x4), 0 means every property.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.header: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.shareScore: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other properties cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareViewModel viewModel = mViewModel;
        // These defaults hold when there is no model: a null header, and shareScore false, which
        // leaves the social buttons visible.
        java.lang.String viewModelHeader = null;
        boolean viewModelShareScore = false;
        int socialVisibility = 0;

        // Mask 0xb is the model bit, the header bit or a full rebind. After a header notification
        // the flags are 0x2, and 0x2 & 0xb = 2, so the header is read.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        // Mask 0xd is the model bit, the shareScore bit or a full rebind. After a shareScore
        // notification, 0x4 & 0xd = 4 recomputes the visibility, while 0x4 & 0xb = 0 leaves the
        // header untouched.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.shareScore
                    viewModelShareScore = viewModel.getShareScore();
                }
                // the score goes only by e-mail or WhatsApp
                socialVisibility = viewModelShareScore ? View.GONE : View.VISIBLE;
        }
        // Reads and writes use the same masks, so a view is written only when its value was just
        // read.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelHeader);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same visibility goes to all four social buttons; the e-mail and WhatsApp buttons
            // are never hidden here.
            this.facebookButton.setVisibility(socialVisibility);
            this.instagramButton.setVisibility(socialVisibility);
            this.linkedInButton.setVisibility(socialVisibility);
            this.twitterButton.setVisibility(socialVisibility);
        }
        // Listeners are attached only on the full pass because they read the model when tapped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.emailButton.setOnClickListener(mCallback1);
            this.whatsAppButton.setOnClickListener(mCallback2);
            this.facebookButton.setOnClickListener(mCallback3);
            this.instagramButton.setOnClickListener(mCallback4);
            this.linkedInButton.setOnClickListener(mCallback5);
            this.twitterButton.setOnClickListener(mCallback6);
            this.closeImage.setOnClickListener(mCallback7);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.header
        flag 2 (0x4L): viewModel.shareScore
        flag 3 (0x8L): null
    flag mapping end*/

    // listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A local copy keeps the model the same between the null check and the calls.
        ShareViewModel viewModel = mViewModel;
        // A null model makes every click a no-op.
        if (viewModel == null) {
            return;
        }
        // Ids outside 1 to 7 do nothing.
        switch(sourceId) {
            case 1: {
                viewModel.shareEmail();
                break;
            }
            case 2: {
                viewModel.shareWhatsApp();
                break;
            }
            case 3: {
                viewModel.shareFacebook();
                break;
            }
            case 4: {
                viewModel.shareInstagram();
                break;
            }
            case 5: {
                viewModel.shareLinkedIn();
                break;
            }
            case 6: {
                viewModel.shareTwitter();
                break;
            }
            case 7: {
                // The close icon calls dismiss rather than a share method.
                viewModel.dismiss();
                break;
            }
        }
    }
}
