package app.entrypoint;

import app.injection.ApplicationComponentImpl;
import app.injection.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;

/**
 * The application (singleton) component's entry points: hilt-android's
 * ActivityRetainedComponentManager asks it for the builder of the activity-retained component,
 * which is a SingletonComponentImpl over this component; the Hilt fragments ask it for the
 * get-context flag.
 */
public interface ApplicationEntryPoint extends SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** No module binds the flag, so fragments keep hilt-android's default getContext behaviour. */
    @Override
    default java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    default ActivityRetainedComponentBuilder retainedComponentBuilder() {
        final ApplicationComponentImpl applicationComponent = (ApplicationComponentImpl) this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // no retained binding reads the SavedStateHandle
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new SingletonComponentImpl(applicationComponent);
            }
        };
    }
}
