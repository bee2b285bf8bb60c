/*
 * Shows the test result's category text and disclaimer and forwards three taps to a
 * ResultViewModel. setViewModel registers the model in observable slot 0, so its property
 * notifications reach onFieldChange, which turns each watched property into its own dirty bit.
 * executeBindings reads both values from the current model on every pass, then writes each view
 * only when a bit it depends on is set. The listeners are attached only on the full pass and read
 * the model when tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.BindingAdapters;
import app.generated.callback.ClickListener;

import com.fensaro.hearwho.ui.pages.postTest.result.ResultViewModel;
import com.fensaro.hearwho.ui.views.DinResultScoreGauge;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_post_test_result: the category text (scoreDescription, id 39), the
 * Portuguese disclaimer shown when showPortugueseDisclaimer (id 47) is true, and the score
 * meaning, continue and exit clicks sent to ResultViewModel. Dirty bits: 0x1 view model, 0x2
 * field 39, 0x4 field 47, 0x8 full rebind.
 */
public class FragmentPostTestResultBinding extends ViewDataBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The gauge, slot 6, is found by id; this binding stores it but never writes to it.
        sViewsWithIds.put(com.fensaro.hearwho.R.id.score_gauge, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView scoreDescriptionText;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final TextView scoreMeaningText;
    @NonNull
    public final TextView continueText;
    @NonNull
    public final TextView exitText;
    @NonNull
    public final DinResultScoreGauge scoreGauge;
    @Nullable
    private ResultViewModel mViewModel;
    private final View.OnClickListener scoreMeaningClick;
    private final View.OnClickListener continueClick;
    private final View.OnClickListener exitClick;
    /**
     * All bits start set; the constructor's invalidateAll call replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostTestResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 are the tagged texts, and 6 is the gauge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPostTestResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot, index 0, used by setViewModel.
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.scoreDescriptionText = (TextView) bindings[1];
        this.disclaimerText = (TextView) bindings[2];
        this.scoreMeaningText = (TextView) bindings[3];
        this.continueText = (TextView) bindings[4];
        this.exitText = (TextView) bindings[5];
        this.scoreGauge = (DinResultScoreGauge) bindings[6];
        this.rootLayout.setTag(null);
        this.scoreDescriptionText.setTag(null);
        this.disclaimerText.setTag(null);
        this.scoreMeaningText.setTag(null);
        this.continueText.setTag(null);
        this.exitText.setTag(null);
        setRootTag(root);
        scoreMeaningClick = new ClickListener(this, 1);
        continueClick = new ClickListener(this, 2);
        exitClick = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((ResultViewModel) variable);
            return true;
        }
        return false;
    }

    /** Observes the view model in local field 0 and rebinds everything read from it. */
    public void setViewModel(@Nullable ResultViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot is ignored.
        if (localFieldId != 0) return false;
        long flag;
        // Field id 0 means every property changed, and 0x1 is in both masks below, so the text and
        // the visibility both refresh.
        if (fieldId == 0) flag = 0x1L;
        else if (fieldId == BR.scoreDescription) flag = 0x2L;
        else if (fieldId == BR.showPortugueseDisclaimer) flag = 0x4L;
        else return false;
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultViewModel viewModel = mViewModel;
        String description = null;
        boolean showDisclaimer = false;
        // Without a model the text gets null and the disclaimer flag stays false.
        if (viewModel != null) {
            description = viewModel.getScoreDescription();
            showDisclaimer = viewModel.getShowPortugueseDisclaimer();
        }
        // Mask 0xb is the model bit, the description bit or a full rebind. For example, notifying
        // scoreDescription sets 0x2: 0x2 & 0xb = 2 updates the text, while 0x2 & 0xd = 0 leaves
        // the disclaimer alone.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(scoreDescriptionText, description);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd is the model bit, the disclaimer bit or a full rebind. setGone receives
            // true whenever showDisclaimer is false, including when no model is set.
            BindingAdapters.setGone(disclaimerText, !showDisclaimer);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            scoreMeaningText.setOnClickListener(scoreMeaningClick);
            continueText.setOnClickListener(continueClick);
            exitText.setOnClickListener(exitClick);
        }
    }

    /** 1 opens the score meaning, 2 continues, 3 exits; nothing happens without a view model. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ResultViewModel viewModel = mViewModel;
        if (viewModel == null) return;
        // An id outside 1 to 3 does nothing.
        switch (sourceId) {
            case 1:
                viewModel.onScoreMeaningClicked();
                break;
            case 2:
                viewModel.onContinue();
                break;
            case 3:
                viewModel.onExitClicked();
                break;
        }
    }
}
