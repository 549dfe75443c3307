// Stand-in for the data binding library's generated android.databinding.DataBindingComponent:
// every binding adapter the app declares is static, so the component carries no adapter getters.
package android.databinding;

public interface DataBindingComponent {
}
