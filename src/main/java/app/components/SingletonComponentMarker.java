package app.components;

import android.app.Activity;

import app.injection.SingletonComponentImpl;
import app.injection.ViewModelComponentImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The activity-retained component's entry points (SingletonComponentImpl): hilt-android's
 * ActivityComponentManager asks it for the activity component builder, and the retained view
 * model asks it for the retained lifecycle (the RetainedLifecycleImpl its factoryProvider holds),
 * which it clears when the activity finishes for good.
 */
public interface SingletonComponentMarker extends ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    @Override
    default ActivityComponentBuilder activityComponentBuilder() {
        final SingletonComponentImpl retained = (SingletonComponentImpl) this;
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ViewModelComponentImpl(retained.applicationComponent, retained);
            }
        };
    }

    @Override
    default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) ((SingletonComponentImpl) this).factoryProvider.get();
    }
}
