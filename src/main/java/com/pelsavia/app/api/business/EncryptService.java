package com.pelsavia.app.api.business;

import android.content.Context;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.callback.SecretKeySuccessListener;
import com.pelsavia.app.api.input.EncryptInput;
import com.pelsavia.app.api.response.PublicKeyResponse;
import com.pelsavia.app.base.util.AESUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.RSAUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;

import java.security.SecureRandom;

/**
 * Singleton that AES-encrypts content with two random 16-character keys, then wraps the result
 * with the server RSA public key. Results and failures always come back through
 * SecretKeySuccessListener.
 */
public class EncryptService {

    protected final static String TAG = "EncryptService";
    private static final String finalkeyString = "P)KSU0JNU&D=&^Dy";
    private static final String securekeyString = "AGS1WIG!IE*IQ9UW";
    private SPUtils sp = SPUtils.getInstance();

    public static EncryptService getInstance() {
        return EncryptService.EncryptServiceInstance.ENCRYPT_SERVICE_INSTANCE;
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that thread-safe.
     */
    public static class EncryptServiceInstance{
        private static final EncryptService ENCRYPT_SERVICE_INSTANCE = new EncryptService();

        private EncryptServiceInstance() {
        }
    }


    /**
     * 生成finalkey
     *
     * @return
     */
    private String createFinalKey() {
        SecureRandom r = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            sb.append(finalkeyString.charAt(r.nextInt(finalkeyString.length() - 1)));
        }
        return sb.toString();
    }

    /**
     * 生成securekey
     *
     * @return
     */
    private String createSecureKey() {
        SecureRandom r = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            sb.append(securekeyString.charAt(r.nextInt(securekeyString.length() - 1)));
        }
        return sb.toString();
    }


    private EncryptService(){

    }


    /**
     * 获取公钥
     *
     * @param context
     */
    public void getPublicKey(Context context,String content,String finalKey,String secureKey,SecretKeySuccessListener keySuccessListener) {

        // content must already be AES output. The fetched key is cached under PUBLIC_KEY before
        // use, so later calls skip the fetch. A null payload is reported as a key error.
        API.getPublicKey(context, new ResponseListener<PublicKeyResponse>() {
            @Override
            public void onSuccess(PublicKeyResponse publicKeyResponse) {
                if (publicKeyResponse != null && publicKeyResponse.getData() != null) {
                    String publicKey = publicKeyResponse.getData().getPublicKey();
                    sp.put("PUBLIC_KEY", publicKey);
                    LogUtils.i(TAG, "获取公钥成功");
                    doCombineRSAInfo(content, publicKey,finalKey,secureKey,keySuccessListener);
                } else {
                    keySuccessListener.getPublicKeyError(new HError("000", "获取公钥的数据为null"));
                }
            }

            @Override
            public void onError(HError e) {
                super.onError(e);
                LogUtils.i(TAG, "获取公钥失败");
                keySuccessListener.getPublicKeyError(e);
            }

        });
    }

    public void isPublicKey(Context context,String content,SecretKeySuccessListener listener){

        // Checked first because every outcome is reported only through the listener.
        if (listener == null){
            throw new NullPointerException("SecretKeySuccessListener == null");
        }
        //生成final_key
        String finalKey = createFinalKey();
        //生成secure_key
        String secureKey = createSecureKey();


        //第一步 AES加密
        String AES = AESUtils.encrypt(finalKey, secureKey, content);
        LogUtils.i(TAG, "AES+++" + AES);
        if (StringUtils.isNotEmpty(AES)) {
            //AES加密成功后，再RSA加密
            String publicKey = sp.getString("PUBLIC_KEY", "");
            // A cached key is reused with no expiry. It is fetched only when none is stored.
            if (StringUtils.isEmpty(publicKey)){
                //如果没拿到后台秘钥
                getPublicKey(context,AES,finalKey,secureKey,listener);
            }else {
                LogUtils.i(TAG, "publicKey : " + publicKey);
                doCombineRSAInfo(AES,publicKey,finalKey,secureKey,listener);

            }
        }else {
            LogUtils.i(TAG, "AES加密失败");
            listener.getSecretKeyError();
        }
    }


    public void  doCombineRSAInfo(String encryption,String publicKey,String finalKey,String secureKey,SecretKeySuccessListener listener){
        // Encrypts the bytes of encryption in the platform default charset. The raw keys travel
        // beside the RSA result in EncryptInput. An empty result is reported as an error.
        String combineRSAInfo = RSAUtils.combineRSAInfo(encryption.getBytes(), publicKey);
        if (StringUtils.isNotEmpty(combineRSAInfo)) {
            LogUtils.i(TAG, "封装密钥成功+++" + combineRSAInfo);
            EncryptInput encryptInput = new EncryptInput();
            encryptInput.setEncryption(combineRSAInfo);
            encryptInput.setFinalKey(finalKey);
            encryptInput.setSecureKey(secureKey);
            listener.getSecretKeySuccess(encryptInput);
        } else {
            LogUtils.i(TAG, "封装密钥失败");
            listener.getSecretKeyError();
        }
    }
}
