// Stand-in for Tencent COS's service (com.tencent.cos.xml; not served). The storage cloud is not rebuilt:
// objects are kept on this device, under <files dir>/cos/<bucket>/<key>, and their URL is
// <the app's server>/cos/<bucket>/<key>, which the server stand-in (stubs/appserver) serves from there.
package com.tencent.cos.xml;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlSimpleService {
    private final File root;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;
    private final ExecutorService executor;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.root = new File(context.getFilesDir(), "cos");
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.uploadMaxThreadCount));
    }

    /** Where the object with this key is stored. */
    public File objectFile(String bucket, String key) {
        String path = key.startsWith("/") ? key.substring(1) : key;
        return new File(new File(root, bucket), path);
    }

    public String objectUrl(String bucket, String key) {
        String path = key.startsWith("/") ? key.substring(1) : key;
        return System.getProperty("xchat.api.url", "http://localhost") + "/cos/" + bucket + "/" + path;
    }

    public ExecutorService executor() {
        return executor;
    }
}
