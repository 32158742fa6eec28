/*
 * Turns one value into a JsonLiteral and stores it with putElement in the tree encoder, under the
 * tag fixed at construction. The two-argument constructor prints byte, short, int and long as
 * unsigned decimal text. The descriptor constructor stores strings as literals carrying that
 * descriptor.
 */
package app.encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Writes one primitive under tag into json; kind decides which overrides act, and the rest fall
 * through to AbstractEncoder.
 */
public final class JsonPrimitiveEncoder extends AbstractEncoder {
	// 1 writes numbers as unsigned text, 0 writes strings with a descriptor
	public final int kind;
	public final AbstractJsonTreeEncoder json;
	public final String tag;
	/**
	 * Holds a SerializersModule when kind is 1 and a SerialDescriptor when kind is 0. The casts in
	 * encodeString and getSerializersModule rely on that pairing.
	 */
	public final Object payload;

	public JsonPrimitiveEncoder(AbstractJsonTreeEncoder json, String tag) {
		// In this mode payload holds json.json's serializersModule, which getSerializersModule returns.
		kind = 1;
		this.json = json;
		this.tag = tag;
		payload = json.json.getSerializersModule();
	}

	public JsonPrimitiveEncoder(AbstractJsonTreeEncoder json, String tag, SerialDescriptor descriptor) {
		kind = 0;
		this.json = json;
		this.tag = tag;
		payload = descriptor;
	}

	public final void emit(String value) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "s");
		// The false flag marks the literal as not a quoted string, so the digits are stored as a
		// bare literal.
		JsonLiteral value1 = new JsonLiteral(value, false, null);
		json.putElement(tag, value1);
	}

	@Override
	public final void encodeByte(byte value) {
		switch (kind) {
			case 1:
				// Reads the byte as unsigned, so a byte of -1 is written as 255 rather than -1.
				emit(Integer.toString(Byte.toUnsignedInt(value)));
				return;
			default:
				super.encodeByte(value);
		}
	}

	@Override
	public final void encodeShort(short value) {
		switch (kind) {
			case 1:
				// A short of -1 is written as 65535.
				emit(Integer.toString(Short.toUnsignedInt(value)));
				return;
			default:
				super.encodeShort(value);
		}
	}

	@Override
	public final void encodeInt(int value) {
		switch (kind) {
			case 1:
				// An int of -1 is written as 4294967295.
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
				// A long of -1 is written as 18446744073709551615, beyond the signed range.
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
				// The descriptor from the constructor is attached to the literal together with the
				// string.
				JsonLiteral value1 = new JsonLiteral(value, false, (SerialDescriptor) payload);
				json.putElement(tag, value1);
				return;
			default:
				super.encodeString(value);
		}
	}

	@Override
	public final SerializersModule getSerializersModule() {
		switch (kind) {
			case 0:
				// In this mode the module is read again from json.json on each call instead of
				// being kept in payload.
				return json.json.getSerializersModule();
			default:
				return (SerializersModule) payload;
		}
	}
}
