package app.prefs

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.tracing.FirebaseTrace

/**
 * The factory DeviceInfo.processRegistrar gives a named component: it builds the instance with the
 * component's own factory inside a Firebase trace section carrying the component's name.
 */
class NamedFactory(
    private val name: String,
    private val component: Component<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        FirebaseTrace.pushTrace(name)
        try {
            return component.factory.create(container)
        } finally {
            FirebaseTrace.popTrace()
        }
    }
}
