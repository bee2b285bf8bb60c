/*
 * Binds the digit-entry test screen to a DinTestViewModel: ten included digit rows, an included OK
 * layout, buttons, three digit text views, a header, a noise label and several visibility flags.
 * Changes arrive through onFieldChange, which turns a notification from the view model (local
 * field 8) or from an included row into a bit in mDirtyFlags; setViewModel and invalidateAll set
 * bits directly and ask for a rebind. executeBindings takes and clears the bits under the lock,
 * calls only the model getters whose bits are set, pushes the values to the views, and then runs
 * the pending bindings of every included layout. Row presses and clicks come back through numbered
 * StringTextListener and ClickListener objects built in the constructor, and the two
 * _internalCallback methods route each id to a view model method, doing nothing while the model is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapter.BindingAdapters;
import app.binding.adapter.StringListener;
import app.generated.callback.ClickListener;
import callback.StringTextListener;

import com.fensaro.hearwho.ui.pages.dinTest.DinTestViewModel;
import com.fensaro.hearwho.BR;

/**
 * Extends DinTestBinding, whose constructor receives the mapped views and the included row
 * bindings. It implements both callback interfaces, so each listener object created below can call
 * back into this instance with its own source id.
 */
public class ActivityDinTestBinding extends DinTestBinding implements StringTextListener.Listener, ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 37 is the length of the array that mapBindings fills. Slot 0 is the root, slots 1-16
        // hold the views cast in the constructor, 17-27 hold the included layouts registered here,
        // and 28-36 hold the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The includes sit under slot 0. The ten digit row layouts fill slots 17-26 and the OK
        // layout fills slot 27. The three arrays line up by position, so adding an include means
        // extending all three.
        sIncludes.setIncludes(0,
                new String[]{"fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_digit", "fragment_din_test_ok"},
                new int[]{17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27},
                new int[]{com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_digit, com.fensaro.hearwho.R.layout.fragment_din_test_ok});
        // Lists views that have an id but no binding expression. Each id maps to its slot (28-36)
        // so that mapBindings can place the view in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_wave, 28);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.tv_instructions, 29);
        sViewsWithIds.put(com.airbnb.lottie.R.id.spacer, 30);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.spacer_0_0, 31);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.spacer_0_1, 32);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.spacer_1_0, 33);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.spacer_1_1, 34);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.spacer_2_0, 35);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.spacer_2_1, 36);
    }

    // bits 0x1-0x400: included layouts and view model, 0x800-0x20000: view model properties, 0x40000: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included OK layout from slot 27. It is invalidated, checked for pending work,
     * given the lifecycle owner and executed together with the ten digit rows.
     */
    @Nullable
    private final SingleButtonLayoutBinding okLayout;
    /**
     * Slots 11 and 9 are kept in this class because the super call does not take them.
     */
    @NonNull
    private final AppCompatImageView ivDelete;
    @NonNull
    private final AppCompatImageView ivSubmit;
    /**
     * Every listener field is created once in the constructor and reused on every full rebind. The
     * number in each name is the source id it reports. Ids 5-13 and 15 are digit-row listeners;
     * 1-4, 14 and 16-18 are click listeners.
     */
    @Nullable
    private final StringListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final StringListener mCallback12;
    @Nullable
    private final StringListener mCallback8;
    @Nullable
    private final StringListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final StringListener mCallback13;
    @Nullable
    private final StringListener mCallback9;
    @Nullable
    private final StringListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final StringListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final StringListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final StringListener mCallback11;

    /**
     * mapBindings walks the inflated root once and fills the 37-slot array, using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its field.
     */
    public ActivityDinTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityDinTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count seen by onFieldChange. Ids 0-7 are keys 0-7, 8 is the view
        // model, 9 is key9 and 10 is key8. Each cast must match what the layout put in that slot,
        // or it throws ClassCastException.
        super(bindingComponent, root, 11
                , (RowBinding) bindings[26]
                , (RowBinding) bindings[17]
                , (RowBinding) bindings[18]
                , (RowBinding) bindings[19]
                , (RowBinding) bindings[20]
                , (RowBinding) bindings[21]
                , (RowBinding) bindings[22]
                , (RowBinding) bindings[23]
                , (RowBinding) bindings[24]
                , (RowBinding) bindings[25]
                , (Button) bindings[3]
                , (Button) bindings[13]
                , (Button) bindings[12]
                , (Button) bindings[14]
                , (Button) bindings[15]
                , (Button) bindings[4]
                , (Button) bindings[16]
                , (AppCompatImageView) bindings[28]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[30]
                , (View) bindings[31]
                , (View) bindings[32]
                , (View) bindings[33]
                , (View) bindings[34]
                , (View) bindings[35]
                , (View) bindings[36]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[29]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
        );
        // Links each included row to this binding, so that a rebind a row requests is routed
        // through this parent and runs inside its pass.
        setContainedBinding(this.key0);
        setContainedBinding(this.key1);
        setContainedBinding(this.key2);
        setContainedBinding(this.key3);
        setContainedBinding(this.key4);
        setContainedBinding(this.key5);
        setContainedBinding(this.key6);
        setContainedBinding(this.key7);
        setContainedBinding(this.key8);
        setContainedBinding(this.key9);
        // Clears the layout tags that mapBindings used to locate these views.
        this.buttonExit.setTag(null);
        this.buttonDigitDb.setTag(null);
        this.buttonRestore.setTag(null);
        this.buttonDebug4.setTag(null);
        this.buttonDebug5.setTag(null);
        this.buttonSkip.setTag(null);
        this.buttonDebug7.setTag(null);
        // Slot 27 is the fragment_din_test_ok include, so it must inflate to a
        // SingleButtonLayoutBinding or the cast throws.
        this.okLayout = (SingleButtonLayoutBinding) bindings[27];
        setContainedBinding(this.okLayout);
        this.ivDelete = (AppCompatImageView) bindings[11];
        this.ivDelete.setTag(null);
        this.ivSubmit = (AppCompatImageView) bindings[9];
        this.ivSubmit.setTag(null);
        this.rootLayout.setTag(null);
        this.tvFirstDigit.setTag(null);
        this.tvSecondDigit.setTag(null);
        this.tvThirdDigit.setTag(null);
        this.tvStepHeader.setTag(null);
        this.tvNoiseDigitLabel.setTag(null);
        this.tvDemoHint.setTag(null);
        this.tvFooter.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new StringTextListener(this, 5);
        // The ids given here must match the cases in the two _internalCallback methods. An id with
        // no case is silently ignored when that listener fires.
        mCallback17 = new ClickListener(this, 17);
        mCallback12 = new StringTextListener(this, 12);
        mCallback8 = new StringTextListener(this, 8);
        mCallback6 = new StringTextListener(this, 6);
        mCallback14 = new ClickListener(this, 14);
        mCallback1 = new ClickListener(this, 1);
        mCallback13 = new StringTextListener(this, 13);
        mCallback9 = new StringTextListener(this, 9);
        mCallback7 = new StringTextListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        mCallback15 = new StringTextListener(this, 15);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new StringTextListener(this, 10);
        mCallback18 = new ClickListener(this, 18);
        mCallback16 = new ClickListener(this, 16);
        mCallback4 = new ClickListener(this, 4);
        mCallback11 = new StringTextListener(this, 11);
        // Runs last because invalidateAll touches okLayout and every row, which must already be
        // assigned. It also schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Replaces all bits with the single full-rebind bit 0x40000 instead of OR-ing it in. Every
     * mask in executeBindings includes 0x40000, so this still recomputes every value and
     * re-attaches every listener. The included layouts are invalidated too, and then one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        key1.invalidateAll();
        key2.invalidateAll();
        key3.invalidateAll();
        key4.invalidateAll();
        key5.invalidateAll();
        key6.invalidateAll();
        key7.invalidateAll();
        key8.invalidateAll();
        key9.invalidateAll();
        key0.invalidateAll();
        okLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the eleven included layouts reports
     * pending work. The binding's own flags are read under the same lock the writers use. The
     * children are checked in order, and the check stops at the first one that reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (key1.hasPendingBindings()) {
            return true;
        }
        if (key2.hasPendingBindings()) {
            return true;
        }
        if (key3.hasPendingBindings()) {
            return true;
        }
        if (key4.hasPendingBindings()) {
            return true;
        }
        if (key5.hasPendingBindings()) {
            return true;
        }
        if (key6.hasPendingBindings()) {
            return true;
        }
        if (key7.hasPendingBindings()) {
            return true;
        }
        if (key8.hasPendingBindings()) {
            return true;
        }
        if (key9.hasPendingBindings()) {
            return true;
        }
        if (key0.hasPendingBindings()) {
            return true;
        }
        if (okLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing. A value that is
     * not a DinTestViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((DinTestViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable DinTestViewModel ViewModel) {
        // Moves the change listener on local field 8 to the new model, so the model's property
        // notifications reach onFieldChange case 8. Bit 0x100 then makes every model-derived value
        // be read again on the next pass.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewModel property changed. requestRebind then
        // schedules the pass that applies the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        key1.setLifecycleOwner(lifecycleOwner);
        key2.setLifecycleOwner(lifecycleOwner);
        key3.setLifecycleOwner(lifecycleOwner);
        key4.setLifecycleOwner(lifecycleOwner);
        key5.setLifecycleOwner(lifecycleOwner);
        key6.setLifecycleOwner(lifecycleOwner);
        key7.setLifecycleOwner(lifecycleOwner);
        key8.setLifecycleOwner(lifecycleOwner);
        key9.setLifecycleOwner(lifecycleOwner);
        key0.setLifecycleOwner(lifecycleOwner);
        okLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from one local field to its handler. It returns true only when a dirty bit
     * was set. Note the order: 9 is key9 and 10 is key8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKey0((RowBinding) object, fieldId);
            case 1 :
                return onChangeKey1((RowBinding) object, fieldId);
            case 2 :
                return onChangeKey2((RowBinding) object, fieldId);
            case 3 :
                return onChangeKey3((RowBinding) object, fieldId);
            case 4 :
                return onChangeKey4((RowBinding) object, fieldId);
            case 5 :
                return onChangeKey5((RowBinding) object, fieldId);
            case 6 :
                return onChangeKey6((RowBinding) object, fieldId);
            case 7 :
                return onChangeKey7((RowBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((DinTestViewModel) object, fieldId);
            case 9 :
                return onChangeKey9((RowBinding) object, fieldId);
            case 10 :
                return onChangeKey8((RowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is BR._all, which is sent when the whole row binding reports a change, and it sets
     * this row's bit. Any other property id from a row returns false and marks nothing. The other
     * row handlers follow the same pattern: key0 to key7 use 0x1 to 0x80, key9 uses 0x200 and key8
     * uses 0x400.
     */
    private boolean onChangeKey0(RowBinding Key0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey1(RowBinding Key1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey2(RowBinding Key2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey3(RowBinding Key3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey4(RowBinding Key4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey5(RowBinding Key5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey6(RowBinding Key6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey7(RowBinding Key7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each model property id to one bit, and a true return makes the base class request a
     * rebind. Any other id returns false. As a result, the access-based visibility below is
     * refreshed only when the whole model is marked through bit 0x100 or on a full rebind.
     */
    private boolean onChangeViewModel(DinTestViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.header) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.hasDoneDemo) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.noiseText) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.firstDigit) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.secondDigit) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.thirdDigit) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.pressedDigits) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey9(RowBinding Key9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The row bits are tested by no mask in executeBindings. Setting one only makes
     * hasPendingBindings true and starts a pass, in which executeBindingsOn lets that row rebind
     * itself.
     */
    private boolean onChangeKey8(RowBinding Key8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        // mViewModel is read once, so every value in this pass comes from the same model.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DinTestViewModel viewModel = mViewModel;
        String viewModelStepHeader;
        String viewModelThirdDigit;
        boolean viewModelDemoDone;
        String viewModelSecondDigit;
        String viewModelNoiseDigitLabel;
        boolean noAudioAccess;
        boolean noSupportAccess;
        String viewModelFirstDigit;
        String viewModelPressedDigits;

        // 0x7f900 is the union of the full-rebind bit, the model bit and all eight property bits.
        // Row bits alone fail this test. The else-branch defaults are then never applied, because
        // every later view block tests a subset of these same bits.
        if ((dirtyFlags & 0x7f900L) != 0) {
            // Each getter runs only when its own bit, 0x100 or 0x40000 is set. For example,
            // 0x40900 = 0x40000 | 0x800 | 0x100, so a header notification (0x800) refreshes the
            // step header but not the digits. A null model yields null text.
            viewModelStepHeader = (dirtyFlags & 0x40900L) != 0 && viewModel != null ? viewModel.getStepHeader() : null;
            viewModelThirdDigit = (dirtyFlags & 0x50100L) != 0 && viewModel != null ? viewModel.getThirdDigit() : null;
            // The noiseText notification (0x2000) is what refreshes the text from
            // getNoiseDigitLabel.
            viewModelNoiseDigitLabel = (dirtyFlags & 0x42100L) != 0 && viewModel != null ? viewModel.getNoiseDigitLabel() : null;
            // Both access flags are inverted so that setGone receives true when access is missing.
            // A null model counts as having no access, which hides the views tied to these flags.
            if ((dirtyFlags & 0x40100L) != 0) {
                boolean viewModelHasAudioAccess;
                boolean viewModelHasSupportAccess;
                if (viewModel != null) {
                    viewModelHasAudioAccess = viewModel.getHasAudioAccess();
                    viewModelHasSupportAccess = viewModel.getHasSupportAccess();
                } else {
                    viewModelHasAudioAccess = false;
                    viewModelHasSupportAccess = false;
                }
                noAudioAccess = !viewModelHasAudioAccess;
                noSupportAccess = !viewModelHasSupportAccess;
            } else {
                noAudioAccess = false;
                noSupportAccess = false;
            }
            viewModelFirstDigit = (dirtyFlags & 0x44100L) != 0 && viewModel != null ? viewModel.getFirstDigit() : null;
            viewModelDemoDone = (dirtyFlags & 0x41100L) != 0 && viewModel != null ? viewModel.getHasDoneDemo() : false;
            // pressedDigits uses mask 0x60100 = 0x40000 | 0x20000 | 0x100.
            viewModelPressedDigits = (dirtyFlags & 0x60100L) != 0 && viewModel != null ? viewModel.getPressedDigits() : null;
            viewModelSecondDigit = (dirtyFlags & 0x48100L) != 0 && viewModel != null ? viewModel.getSecondDigit() : null;
        } else {
            viewModelPressedDigits = null;
            viewModelFirstDigit = null;
            viewModelSecondDigit = null;
            viewModelThirdDigit = null;
            viewModelStepHeader = null;
            viewModelNoiseDigitLabel = null;
            noAudioAccess = false;
            noSupportAccess = false;
            viewModelDemoDone = false;
        }

        // Runs only on a full rebind. The row labels come from string resources and every listener
        // is attached. The listener objects are the same each time, so repeating this block only
        // sets them again.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.key0.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_0));
            // key0 reports id 15 and key1 to key9 report ids 5 to 13. Id 14 belongs to the delete
            // click.
            this.key0.setCallback(mCallback15);
            this.key1.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_1));
            this.key1.setCallback(mCallback5);
            this.key2.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_2));
            this.key2.setCallback(mCallback6);
            this.key3.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_3));
            this.key3.setCallback(mCallback7);
            this.key4.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_4));
            this.key4.setCallback(mCallback8);
            this.key5.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_5));
            this.key5.setCallback(mCallback9);
            this.key6.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_6));
            this.key6.setCallback(mCallback10);
            this.key7.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_7));
            this.key7.setCallback(mCallback11);
            this.key8.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_8));
            this.key8.setCallback(mCallback12);
            this.key9.setText(getRoot().getResources().getString(com.fensaro.hearwho.R.string.din_test_digit_9));
            this.key9.setCallback(mCallback13);
            // Click wiring: buttonExit uses id 1, buttonDigitDb id 18, buttonRestore id 17, buttonSkip id 2, the OK
            // layout id 16, ivDelete id 14, ivSubmit id 3 and tvFooter id 4. The three
            // debug buttons get visibility only.
            this.buttonExit.setOnClickListener(mCallback1);
            this.buttonDigitDb.setOnClickListener(mCallback18);
            this.buttonRestore.setOnClickListener(mCallback17);
            this.buttonSkip.setOnClickListener(mCallback2);
            this.okLayout.setClickHandler(mCallback16);
            this.ivDelete.setOnClickListener(mCallback14);
            this.ivSubmit.setOnClickListener(mCallback3);
            this.tvFooter.setOnClickListener(mCallback4);
        }
        // The same pressedDigits string goes to all ten rows, or null when the model is null.
        if ((dirtyFlags & 0x60100L) != 0) {
            key0.setPressedDigits(viewModelPressedDigits);
            key1.setPressedDigits(viewModelPressedDigits);
            key2.setPressedDigits(viewModelPressedDigits);
            key3.setPressedDigits(viewModelPressedDigits);
            key4.setPressedDigits(viewModelPressedDigits);
            key5.setPressedDigits(viewModelPressedDigits);
            key6.setPressedDigits(viewModelPressedDigits);
            key7.setPressedDigits(viewModelPressedDigits);
            key8.setPressedDigits(viewModelPressedDigits);
            key9.setPressedDigits(viewModelPressedDigits);
        }
        // buttonExit, buttonSkip and the noise label follow audio access; the other buttons follow
        // support access.
        if ((dirtyFlags & 0x40100L) != 0) {
            // setGone receives true to hide the view, which happens when the matching access is
            // absent.
            BindingAdapters.setGone(this.buttonExit, noAudioAccess);
            BindingAdapters.setGone(this.buttonDigitDb, noSupportAccess);
            BindingAdapters.setGone(this.buttonRestore, noSupportAccess);
            BindingAdapters.setGone(this.buttonDebug4, noSupportAccess);
            BindingAdapters.setGone(this.buttonDebug5, noSupportAccess);
            BindingAdapters.setGone(this.buttonSkip, noAudioAccess);
            BindingAdapters.setGone(this.buttonDebug7, noSupportAccess);
            BindingAdapters.setGone(this.tvNoiseDigitLabel, noAudioAccess);
        }
        // Worked case: a firstDigit notification sets 0x4000. That passes the outer test (0x7f900)
        // and this one (0x44100), but no other text test, so only tvFirstDigit is written.
        if ((dirtyFlags & 0x44100L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstDigit, viewModelFirstDigit);
        }
        if ((dirtyFlags & 0x48100L) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondDigit, viewModelSecondDigit);
        }
        if ((dirtyFlags & 0x50100L) != 0) {
            TextViewBindingAdapter.setText(this.tvThirdDigit, viewModelThirdDigit);
        }
        if ((dirtyFlags & 0x40900L) != 0) {
            TextViewBindingAdapter.setText(this.tvStepHeader, viewModelStepHeader);
        }
        if ((dirtyFlags & 0x42100L) != 0) {
            TextViewBindingAdapter.setText(this.tvNoiseDigitLabel, viewModelNoiseDigitLabel);
        }
        if ((dirtyFlags & 0x41100L) != 0) {
            // hasDoneDemo is passed straight through; a null model passes false.
            BindingAdapters.setGone(this.tvDemoHint, viewModelDemoDone);
        }
        // Runs after this binding has pushed text, callbacks and pressedDigits to the rows, so
        // each included layout applies those values in this same pass.
        executeBindingsOn(key1);
        executeBindingsOn(key2);
        executeBindingsOn(key3);
        executeBindingsOn(key4);
        executeBindingsOn(key5);
        executeBindingsOn(key6);
        executeBindingsOn(key7);
        executeBindingsOn(key8);
        executeBindingsOn(key9);
        executeBindingsOn(key0);
        executeBindingsOn(okLayout);
    }

    // digit callbacks from the included digit rows
    @Override
    public final void _internalCallbackOnStringText(int sourceId , String callbackArg_0) {
        // Every digit id passes the row's string unchanged to appendDigit. The id only tells which
        // listener fired; it does not pick the digit. An id without a case, such as 14, falls to
        // default and does nothing, as does every id while the model is null.
        switch(sourceId) {
            case 5: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 6: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 7: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 8: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 9: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 10: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 11: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 12: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 13: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            case 15: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The clicked View argument is not used; only the source id chooses the view model call.
     * Digit-row ids (5-13 and 15) have no case here and fall to default.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Click ids map to views as follows: 1 is buttonExit, 2 is buttonSkip, 3 is ivSubmit, 4 is
        // tvFooter, 14 is ivDelete, 16 is the OK layout, 17 is buttonRestore and 18 is buttonDigitDb. A
        // click with a null model is ignored.
        switch(sourceId) {
            case 1: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onExitRequested();
                }
                break;
            }
            case 2: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSkipTestClicked();
                }
                break;
            }
            case 3: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOkClicked();
                }
                break;
            }
            case 4: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showNoSoundDialog();
                }
                break;
            }
            case 14: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.removeLastDigit();
                }
                break;
            }
            case 16: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.decreaseNoiseDB();
                }
                break;
            }
            case 17: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.restorePlayedDigits();
                }
                break;
            }
            case 18: {
                DinTestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.decreaseDigitDB();
                }
                break;
            }
            default:
                break;
        }
    }
}
