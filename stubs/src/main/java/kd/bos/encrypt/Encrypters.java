// Stand-in for the host platform's kd.bos.encrypt.Encrypters: the stand-in holds no key, so encoded values cannot be read.
package kd.bos.encrypt;

public final class Encrypters {
    private Encrypters() {}

    public static String decode(String encoded) {
        throw new UnsupportedOperationException("Encoded configuration values cannot be decoded by the stand-in platform");
    }
}
