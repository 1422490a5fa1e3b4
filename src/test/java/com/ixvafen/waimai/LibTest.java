/*
 * Robolectric unit tests for helper code that runs outside any screen: the line reader's splitting
 * and its charset check, the AES-encrypted request parameters, request body creation, and the
 * option lists built by the wheel pickers. The private parts they need are read by reflection:
 * AESCrypt's static KEY and IV strings through secret, and OptionPicker's options list through
 * options.
 */
package com.ixvafen.waimai;

import com.amap.api.col.s3.LineReader;
import com.google.gson.JsonParser;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.utils.AESCUtil;
import com.ixvafen.waimai.utils.AESCrypt;
import com.ixvafen.waimai.wheel.ConstellationPicker;
import com.ixvafen.waimai.wheel.OptionPicker;
import com.ixvafen.waimai.wheel.SexPicker;
import com.ixvafen.waimai.wheel.TypePicker;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class LibTest {
    @Test
    public void lineReaderJoinsFillsStripsCrAndDropsAnUnendedLastLine() throws Exception {
        // at most 4 bytes a read: a \r \n h | e l l \r | \n \n x y | z
        LineReader reader = new LineReader(new ByteArrayInputStream("a\r\nhell\r\n\nxyz".getBytes("US-ASCII")) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Capping each read at 4 bytes splits the input as the comment above shows, so the
                // \r that ends "hell" and its \n come in different reads and the reader must
                // refill its buffer mid-line and still join the pieces.
                return super.read(b, off, Math.min(len, 4));
            }
        }, StandardCharsets.US_ASCII);
        assertEquals("a", reader.readLine());
        assertEquals("hell", reader.readLine());
        // The empty line between the two line feeds comes back as an empty string; it is not
        // skipped.
        assertEquals("", reader.readLine());
        try {
            // "xyz" has no line end before the stream runs out, so the reader must throw
            // EOFException rather than return the partial line.
            reader.readLine();
            fail("xyz has no end");
        } catch (EOFException expected) {
        }
        try {
            // US-ASCII was accepted above, but the constructor must reject UTF-8 with
            // IllegalArgumentException.
            new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8);
            fail("UTF-8 accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void getMapsDecryptsBackToTheMapsJson() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "张三");
        map.put("page", 1);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The decrypting cipher is AES in CBC mode with PKCS5 padding, keyed with the UTF-8 bytes
        // of AESCrypt's KEY and initialised with the bytes of its IV, so both producers must use
        // that same key and IV.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret("KEY"), "AES"), new IvParameterSpec(secret("IV")));
        // HttpUtils.getMaps and AESCUtil.getMaps must each return Base64 text of the encrypted
        // JSON of the same map.
        for (String data : new String[]{HttpUtils.getMaps(map), AESCUtil.getMaps(map)}) {
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(data)), "UTF-8");
            // Comparing parsed JSON trees makes the check independent of the HashMap's key order.
            assertEquals(new JsonParser().parse("{\"name\":\"张三\",\"page\":1}"), new JsonParser().parse(json));
        }
    }

    @Test
    public void getBodyMakesTextOrImageBodiesOnly() throws Exception {
        RequestBody text = AESCUtil.getBody("骑手");
        Buffer sink = new Buffer();
        text.writeTo(sink);
        assertEquals("text/plain", text.contentType().type() + "/" + text.contentType().subtype());
        // The text body must hold exactly the UTF-8 bytes of the string; the arrays are compared
        // through Arrays.toString so that a mismatch prints readable values.
        assertEquals(Arrays.toString("骑手".getBytes("UTF-8")), Arrays.toString(sink.readByteArray()));
        File file = File.createTempFile("avatar", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[300]);
        }
        RequestBody image = AESCUtil.getBody(file);
        assertEquals("image/*", image.contentType().toString());
        // The file body's contentLength must equal the 300 bytes written to the temp file.
        assertEquals(300, image.contentLength());
        // An Integer argument gives no body at all.
        assertNull(AESCUtil.getBody(300));
    }

    @Test
    public void pickersBuildTheirOptions() throws Exception {
        SexPicker sex = new SexPicker(null);
        sex.onlyMaleAndFemale();
        assertEquals(Arrays.asList("男", "女"), options(sex));
        options(sex).add("保密");
        // A third entry was slipped into the live list, so calling onlyMaleAndFemale again must
        // leave exactly the two entries, whatever the list held before.
        sex.onlyMaleAndFemale();
        assertEquals(Arrays.asList("男", "女"), options(sex));
        assertEquals(Arrays.asList("直接进群", "申请进群"), options(new TypePicker(null)));
        List<String> signs = options(new ConstellationPicker(null));
        // Size, first and last entry are checked in one list comparison: 12 entries.
        assertEquals(Arrays.asList(12, "水瓶", "摩羯"), Arrays.asList(signs.size(), signs.get(0), signs.get(11)));
    }

    /**
     * Reads a private static String field of AESCrypt and returns its UTF-8 bytes; get(null) works
     * only because the field is static.
     */
    private static byte[] secret(String name) throws Exception {
        Field field = AESCrypt.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((String) field.get(null)).getBytes("UTF-8");
    }

    @SuppressWarnings("unchecked")
    private static List<String> options(OptionPicker picker) throws Exception {
        Field field = OptionPicker.class.getDeclaredField("options");
        field.setAccessible(true);
        return (List<String>) field.get(picker);
    }
}
