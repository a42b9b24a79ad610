// Stand-in for Tencent COS's result base (com.tencent.cos.xml.model; not served).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    /** URL of the stored object. */
    public String accessUrl;
}
