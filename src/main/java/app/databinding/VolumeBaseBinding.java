/*
 * Holds the volume page views that callers reach by field, plus the bindable viewModel that a
 * subclass fills. A subclass passes every view it found in the layout to the constructor, which
 * hands the binding component, root and local field count to ViewDataBinding and keeps only three
 * of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeViewModel;
import com.fensaro.hearwho.ui.views.BlueCircles;

/**
 * Base of the volume page binding: keeps the arrows include, the seek bar and the no-sound text;
 * the circles, title and divider are passed in but not kept.
 */
public abstract class VolumeBaseBinding extends ViewDataBinding {
  @NonNull
  public final ArrowsBottomBinding arrowsBottom;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView noSoundText;

  @Bindable
  protected VolumeViewModel viewModel;

  protected VolumeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlueCircles circles, ArrowsBottomBinding arrowsBottom, SeekBar seekBar, TextView noSoundText,
      TextView tvVolume, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowsBottom = arrowsBottom;
    this.seekBar = seekBar;
    this.noSoundText = noSoundText;
  }
}
