package app.util2;

public final class OnceHolder<T>
{
	public final T value;
	/**
	 * The flag is public and mutable, so code outside this class can set it and end take() early.
	 */
	public boolean taken = false;

	public OnceHolder(T value)
	{
		this.value = value;
	}

	// Hands out the value on the first call only; later calls get null.
	public final T take()
	{
		if (this.taken)
		{
			return null;
		}

		// A null value makes the first take() look like a later one.
		this.taken = true;
		return value;
	}
}
