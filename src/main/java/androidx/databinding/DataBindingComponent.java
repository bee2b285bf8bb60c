package androidx.databinding;

/**
 * The component the data-binding compiler writes for each app. This app's layouts use only static
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
