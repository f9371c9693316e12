/*
 * Gives each screen its view binding without inflate code in the screen. onCreate finds the
 * binding class from the subclass's generic argument, inflates it and sets its root as content.
 * Only then does it call initActivity, so subclasses can already use binding there. BaseFragment
 * uses inflateBinding too, passing three arguments instead of one.
 */
package com.app.lxkd6.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the app's screens: inflates the screen's binding T, sets it as content, then calls initActivity.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    public T getBinding() {
        return binding;
    }

    /** Calls the static inflate(LayoutInflater) of the ViewBinding type argument of owner's superclass. */
    @SuppressWarnings("unchecked")
    static <B> B inflateBinding(Class<?> owner, Object... args) {
        try {
            // Works only when owner's direct superclass is parameterized with the binding class,
            // as in X extends BaseActivity<ActivityAaaBinding>; for a subclass of X the superclass
            // is not parameterized, and the cast throws.
            Class<?> type = (Class<?>) ((ParameterizedType) owner.getGenericSuperclass()).getActualTypeArguments()[0];
            // One argument selects inflate(LayoutInflater); any other count selects
            // inflate(LayoutInflater, ViewGroup, boolean).
            Class<?>[] params = args.length == 1
                    ? new Class<?>[]{android.view.LayoutInflater.class}
                    : new Class<?>[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class};
            return (B) type.getMethod("inflate", params).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a missing inflate method, are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
