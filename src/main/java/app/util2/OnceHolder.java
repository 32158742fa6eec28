package app.util2;

public final class OnceHolder
{
	public final Object value;
	/**
	 * The flag is public and mutable, so code outside this class can set it and end take() early.
	 */
	public boolean taken = false;

	public OnceHolder(Object value)
	{
		this.value = value;
	}

	// Hands out the value on the first call only; later calls get null.
	public final Object take()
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
