/*
 * Builds a single shared LicenceChecker that reads licence data from a bundled resource and
 * answers licence queries. It takes a 20-byte block from the resource, XORs it with a key from
 * Xor, and splits it into five big-endian ints for a LicenceInfo. If the resource is absent or
 * reading throws IOException, it falls back to an all-zero, unlicensed LicenceInfo. Any licence
 * that parses is marked licensed, whatever its values. The public getters all delegate to that
 * LicenceInfo.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LicenceChecker {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static LicenceChecker instance = null;
    private LicenceInfo info;

    private LicenceChecker() {
        info = loadLicence();
        // Only a parsed licence sets licensed; the fallback built here keeps LicenceInfo's default
        // of false.
        if (info == null) info = new LicenceInfo(this); else info.setLicensed(true);
    }

    public static LicenceChecker getInstance() {
        if (instance == null) instance = new LicenceChecker();
        return instance;
    }

    public int getDistributionId() {
        return info.getDistributionId();
    }

    public int getDateToOnline() {
        return info.getDateToOnline();
    }

    public int getStartsLimit() {
        return info.getStartsLimit();
    }

    public boolean isLicensed() {
        return info.isLicensed();
    }

    public int getTimeLimit() {
        return info.getTimeLimit();
    }

    private LicenceInfo loadLicence() {
        try {
            byte[] licence = readResource("/bg_32_ok.png");
            // A missing resource gives null, so the constructor uses the unlicensed fallback.
            if (licence == null) return null;
            return parseLicence(licence);
        } catch (IOException ioe) {
            System.out.println("Licence file is missing!!!");
            return null;
        }
    }

    private LicenceInfo parseLicence(byte[] licence) {
        byte[] fiveInt = new byte[20];
        // The resource must hold at least 94 bytes (74 + 20); a shorter one makes arraycopy throw
        // IndexOutOfBoundsException, which loadLicence does not catch.
        System.arraycopy(licence, 74, fiveInt, 0, 20);

        byte[] licenceInfo = Xor.xor(fiveInt, Xor.toByte(11));

        // The decoded block holds five 4-byte fields in order, at offsets 0, 4, 8, 12 and 16.
        byte[] distributionId = new byte[4];
        System.arraycopy(licenceInfo, 0, distributionId, 0, 4);

        byte[] wrapperVersion = new byte[4];
        System.arraycopy(licenceInfo, 4, wrapperVersion, 0, 4);

        byte[] dateToOnline = new byte[4];
        System.arraycopy(licenceInfo, 8, dateToOnline, 0, 4);

        byte[] startsLimit = new byte[4];
        System.arraycopy(licenceInfo, 12, startsLimit, 0, 4);

        byte[] timeLimit = new byte[4];
        System.arraycopy(licenceInfo, 16, timeLimit, 0, 4);
        return new LicenceInfo(this,
                bytesToInt(distributionId),
                bytesToInt(wrapperVersion),
                bytesToInt(dateToOnline),
                bytesToInt(startsLimit),
                bytesToInt(timeLimit));
    }

    // Big-endian conversion of four bytes
    private int bytesToInt(byte[] data) {
        // Wrong-length input yields 0, the same as a genuine zero field. Masking with 0xff stops
        // sign extension, so byte 0x80 adds 128 rather than -128. For example, {0, 0, 1, 44} gives
        // 256 + 44 = 300.
        if (data == null || data.length != 4) return 0;
        return (0xff & data[0]) << 24 |
                (0xff & data[1]) << 16 |
                (0xff & data[2]) << 8 |
                (0xff & data[3]) << 0;
    }

    private byte[] readResource(String resource) throws IOException {
        InputStream is = getClass().getResourceAsStream(resource);
        // getResourceAsStream gives null for a missing resource; this is passed on as null instead
        // of throwing.
        if (is == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at end of stream.
        int b = is.read();
        while (b >= 0) {
            baos.write(b);
            b = is.read();
        }
        byte[] result = baos.toByteArray();
        is.close();
        baos.close();
        return result;
    }

}
