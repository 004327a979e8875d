/*
 * Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker, not served here). create(Class)
 * returns a proxy of a picker interface: a method marked @Camera takes a photo, one marked
 * @Gallery picks from the system picker (an ICustomPickerConfiguration argument gives the limit and
 * MIME types). Its first argument is the FragmentActivity that hosts the headless PickerFragment.
 */
package com.qingmei2.rximagepicker.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker.ui.PickerFragment;
import com.qingmei2.rximagepicker.ui.SystemImagePicker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import io.reactivex.Observable;

public final class RxImagePicker {
    public static final RxImagePicker INSTANCE = new RxImagePicker();

    private RxImagePicker() {
    }

    public SystemImagePicker create() {
        return create(SystemImagePicker.class);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> pickerClass) {
        return (T) Proxy.newProxyInstance(pickerClass.getClassLoader(), new Class<?>[]{pickerClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        if (method.isAnnotationPresent(Camera.class)) {
                            return pick((Context) args[0], true, null);
                        }
                        if (method.isAnnotationPresent(Gallery.class)) {
                            ICustomPickerConfiguration configuration = null;
                            for (Object arg : args) {
                                if (arg instanceof ICustomPickerConfiguration) {
                                    configuration = (ICustomPickerConfiguration) arg;
                                }
                            }
                            // The componentClazz and openAsFragment of @Gallery are never read
                            // here, so every gallery method opens the system picker; in
                            // RxImagePicker a method with @Gallery(componentClazz = ...) opens
                            // that component, such as the Zhihu picker screen, instead.
                            return pick((Context) args[0], false, configuration);
                        }
                        throw new IllegalArgumentException(method + " has neither @Camera nor @Gallery");
                    }
                });
    }

    private static Observable<Result> pick(Context context, boolean camera, ICustomPickerConfiguration configuration) {
        int max = configuration == null ? 1 : configuration.maxSelectable();
        String[] mimeTypes = configuration == null ? null : configuration.mimeTypes();
        PickerFragment fragment = PickerFragment.newInstance(camera, max, mimeTypes);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PickerFragment.class.getName())
                .commit();
        return fragment.results();
    }
}
