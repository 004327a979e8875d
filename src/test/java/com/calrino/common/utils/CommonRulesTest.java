/*
 * Checks, under Robolectric with the app's Application, the shared helpers the screens rely on:
 * the password envelope EncryptionHelper builds and the server's Request opens, phone and ID-card
 * rules, phone masking, number and date conversion, and MD5 hashing.
 */
package com.calrino.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calrino.common.app.FuhuobaoApplication;
import com.calrino.common.utils.key.AESUtils;
import com.calrino.common.utils.key.EncryptionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

import shopserver.Request;

/** The common layer's rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FuhuobaoApplication.class)
public class CommonRulesTest {

    @Test
    public void passwordTravelsEncryptedAndOnlyTheServerKeyOpensIt() {
        // A fresh random AES key wraps the password; CONTENT must not show it in plain text, yet
        // Request.decrypt with the map's KEY entry must return it.
        Map<String, String> sent = EncryptionHelper.ciphertext(AESUtils.generateKey(), "secret123");
        assertFalse(sent.get(EncryptionHelper.CONTENT).contains("secret123"));
        assertEquals("secret123", Request.decrypt(sent.get(EncryptionHelper.KEY), sent.get(EncryptionHelper.CONTENT)));
    }

    @Test
    public void plaintxtOpensWhatTheServerKeySealed() throws Exception {
        // Reads Request's private PRIVATE_KEY by reflection and encrypts with it as a PKCS#8 RSA
        // key, making the kind of sealed key plaintxt must open.
        Field privateKey = Request.class.getDeclaredField("PRIVATE_KEY");
        privateKey.setAccessible(true);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode((String) privateKey.get(null)))));
        String key = AESUtils.generateKey();
        String sealedKey = Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8)));
        // plaintxt gets the RSA-sealed AES key and the AES ciphertext and must return both opened.
        Map<String, String> opened = EncryptionHelper.plaintxt(sealedKey, AESUtils.encryptData(key, "secret123"));
        assertEquals(key, opened.get(EncryptionHelper.KEY));
        assertEquals("secret123", opened.get(EncryptionHelper.CONTENT));
    }

    @Test
    public void phoneAndIdCardRules() {
        assertTrue(RuleHelper.isMobile("13812345678"));
        assertFalse(RuleHelper.isMobile("12812345678"));
        assertFalse(RuleHelper.isMobile("1381234567"));
        assertTrue(RuleHelper.isIdCard("11010519491231002X"));
        // Same digits as the accepted number with another last character, so that character is
        // checked, not just the format.
        assertFalse(RuleHelper.isIdCard("110105194912310021"));
        assertEquals("138****5678", OrderCodeHelper.hidePhone("13812345678"));
        // Masking keeps the first three and last four digits; shorter input gives an empty string.
        assertEquals("", OrderCodeHelper.hidePhone("138123"));
    }

    @Test
    public void numbersAndDates() {
        assertEquals(0, ConvertUtil.strToInt("12a"));
        assertEquals(0, ConvertUtil.strToInt("+"));
        assertEquals(-7, ConvertUtil.strToInt("-7"));
        assertEquals("2.50", ConvertUtil.doubleToStr(2.5));
        assertEquals("1.500", ConvertUtil.doubleToStr(1.5, 3));
        // Parsing with YMD_HMS and formatting with dateFormart must round-trip; unparseable text
        // gives 0, and timeSurplus returns 1500 − 1000 = 500.
        long time = TimeTools.strTOlong("2024-03-01 08:30:00", TimeTools.YMD_HMS);
        assertEquals("2024-03-01 08:30:00", TimeTools.dateFormart(time));
        assertEquals(0, TimeTools.strTOlong("not a date", TimeTools.YMD_HMS));
        assertEquals(500, TimeTools.timeSurplus(1500, 1000));
    }

    @Test
    public void fileMd5NamesUploads() throws Exception {
        File file = File.createTempFile("md5", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        // The file's digest, as lowercase hex, must match a fixed value and the digest of the same
        // text passed as a string.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.getMD5String(file));
        assertEquals(HashUtil.getMD5String("abc"), HashUtil.getMD5String(file));
    }
}
