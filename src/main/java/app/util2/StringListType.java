/*
 * Builds a java.lang.reflect.Type describing a List whose single type argument is String, for APIs
 * that take a Type rather than a Class.
 */
package app.util2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

// Reflective type for List<String>.
public final class StringListType implements ParameterizedType
{
	public final Class<?> elementType = String.class;

	@Override
	public final Type[] getActualTypeArguments()
	{
		// Returns a new array on each call, so editing the result leaves later calls unchanged.
		return new Type[]{this.elementType};
	}

	@Override
	public final Type getRawType()
	{
		return List.class;
	}

	@Override
	public final Type getOwnerType()
	{
		// Null here means List is a top-level type with no enclosing type.
		return null;
	}
}
