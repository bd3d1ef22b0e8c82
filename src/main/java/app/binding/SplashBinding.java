/*
 * Abstract data binding base for a splash layout. The constructor hands the binding component,
 * root view and observed field count to ViewDataBinding. It keeps six views as public final
 * fields: the title, subtitle and footer texts, the action button and two Lottie animation views.
 * Storing a SplashViewModel through setViewModel is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.unauthenticated.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding  {

    /**
     * Views
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LottieAnimationView firstAnimation;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LottieAnimationView secondAnimation;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Read by subclasses when binding; it stays null until one assigns it.
     */
    protected SplashViewModel viewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observed field slots.
     */
    protected SplashBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView logo, @NonNull TextView titleTextView, @NonNull LottieAnimationView firstAnimationView, @NonNull Button actionBtn, @NonNull LottieAnimationView secondAnimationView, @NonNull TextView subTitleText, @NonNull TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleTextView;
        this.firstAnimation = firstAnimationView;
        this.actionButton = actionBtn;
        this.secondAnimation = secondAnimationView;
        this.subtitleText = subTitleText;
        this.footerText = footerText;
    }

    /**
     * Sets the viewModel
     */
    public abstract void setViewModel(@Nullable SplashViewModel vm);

}
