// Stand-in for Tencent COS's server-side error (com.tencent.cos.xml.exception; not served).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
