package app.encoding;

import app.encoding.c_2;

/**
 * Writes one primitive under tag into json; kind decides which overrides act, and the rest fall
 * through to wa.b.
 */
public final class JsonPrimitiveEncoder extends wa.b {
	// 1 writes numbers as unsigned text, 0 writes strings with a descriptor
	public final int kind;
	public final c_2 json;
	public final String tag;
	public final Object payload;

	public JsonPrimitiveEncoder(c_2 json, String tag) {
		// In this mode payload holds json.b_3.b, which getSerializersModule returns.
		kind = 1;
		this.json = json;
		this.tag = tag;
		payload = json.b_3.b;
	}

	public JsonPrimitiveEncoder(c_2 json, String tag, va.g_2 descriptor) {
		kind = 0;
		this.json = json;
		this.tag = tag;
		payload = descriptor;
	}

	public final void emit(String value) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "s");
		ya.s_2 value1 = new ya.s_2(value, false, null);
		json.j(tag, value1);
	}

	@Override
	public final void encodeByte(byte value) {
		switch (kind) {
			case 1:
				emit(p9.o_2.a(value));
				return;
			default:
				super.encodeByte(value);
		}
	}

	@Override
	public final void encodeShort(short value) {
		switch (kind) {
			case 1:
				emit(p9.v_2.a(value));
				return;
			default:
				super.encodeShort(value);
		}
	}

	@Override
	public final void encodeInt(int value) {
		switch (kind) {
			case 1:
				// Unsigned text, so -1 is written as "4294967295", not "-1".
				emit(Integer.toUnsignedString(value));
				return;
			default:
				super.encodeInt(value);
		}
	}

	@Override
	public final void encodeLong(long value) {
		switch (kind) {
			case 1:
				// -1L is written as "18446744073709551615".
				emit(Long.toUnsignedString(value));
				return;
			default:
				super.encodeLong(value);
		}
	}

	@Override
	public final void encodeString(String value) {
		switch (kind) {
			case 0:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
				// Passes along the descriptor given to the second constructor.
				ya.s_2 value1 = new ya.s_2(value, false, (va.g_2) payload);
				json.j(tag, value1);
				return;
			default:
				super.encodeString(value);
		}
	}

	@Override
	public final ab.b getSerializersModule() {
		switch (kind) {
			case 0:
				// payload holds the descriptor in this mode, so the module is read from json.
				return json.b_3.b;
			default:
				return (ab.b) payload;
		}
	}
}
