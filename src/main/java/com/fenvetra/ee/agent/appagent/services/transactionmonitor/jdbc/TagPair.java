/*
 * Holds a key and value whose equality rests on the key alone: equals and hashCode ignore the
 * value, so two pairs with the same key and different values collide in sets and as map keys.
 * toString joins key, SEPARATOR and value. The constructor is private, so only code inside this
 * class can create instances.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

class TagPair {

	private TagPair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return key + SEPARATOR + value;
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof TagPair) {
			TagPair pair = (TagPair) object;
			return key.equals(pair.getKey());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	private String key;
	private String value;
	private static final String SEPARATOR;

	// The separator is stored XOR-encoded.
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int keyByte;
			switch (i % 5) {
				case 0:
					keyByte = 121;
					break;
				case 1:
					keyByte = 79;
					break;
				case 2:
					keyByte = 68;
					break;
				case 3:
					keyByte = 87;
					break;
				default:
					keyByte = 4;
					break;
			}
			// Same position-modulo-5 XOR scheme as the other classes, run once when the class
			// loads; the interned result is the separator used by toString.
			chars[i] = (char) (chars[i] ^ keyByte);
		}
		SEPARATOR = new String(chars).intern();
	}

}
