// Stand-in for Tencent COS's upload task (com.tencent.cos.xml.transfer; not served): copies the file into the
// service's object store under its key on a worker thread, reports progress, then reports the stored object's
// URL and ETag (hex MD5 of the content) to the result listener, or the failure. A result that comes before
// the listener is set is handed over when it is set.
package com.tencent.cos.xml.transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Unlike the SDK's upload task, this stub has no pause, resume or cancel and no transfer state
 * listener, so once started the copy always runs to its end.
 */
public class COSXMLUploadTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;

    private CosXmlResultListener resultListener;
    private CosXmlProgressListener progressListener;
    private COSXMLUploadTaskResult result;
    private CosXmlClientException failure;
    private boolean reported;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        report();
    }

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    void start() {
        service.executor().execute(this::run);
    }

    private void run() {
        COSXMLUploadTaskResult res = null;
        CosXmlClientException err = null;
        try {
            if (request.cosPath == null || request.cosPath.isEmpty()) {
                throw new IOException("empty object key");
            }
            File src = new File(srcPath);
            File dst = service.objectFile(request.bucket, request.cosPath);
            File dir = dst.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long total = src.length();
            long done = 0;
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    CosXmlProgressListener p;
                    synchronized (this) {
                        p = progressListener;
                    }
                    if (p != null) p.onProgress(done, total);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) hex.append(String.format("%02x", b));
            res = new COSXMLUploadTaskResult();
            res.accessUrl = service.objectUrl(request.bucket, request.cosPath);
            res.eTag = "\"" + hex + "\"";
        } catch (IOException | NoSuchAlgorithmException e) {
            err = new CosXmlClientException("upload failed: " + e.getMessage(), e);
        }
        synchronized (this) {
            result = res;
            failure = err;
        }
        report();
    }

    private void report() {
        CosXmlResultListener l;
        COSXMLUploadTaskResult res;
        CosXmlClientException err;
        synchronized (this) {
            if (reported || resultListener == null || (result == null && failure == null)) return;
            reported = true;
            l = resultListener;
            res = result;
            err = failure;
        }
        if (res != null) {
            l.onSuccess(request, res);
        } else {
            // The service exception is always null here because no server answers; the SDK passes
            // one when the server rejects the upload.
            l.onFail(request, err, null);
        }
    }
}
