/*
 * Runs SDK requests on a Looper thread. A factory singleton owns a RequestHandler, whose message 1
 * registers the device when SessionStore holds no session id. Its message 2 registers first if
 * needed, then sends an SdkRequest, resends while a retry filter asks, and passes the last
 * CacheItem to the request's callback. Registration fills a DeviceProfile with screen, CPU,
 * storage and build details, sends it through the same send path and saves the returned session
 * id. send wraps each request in a sequenced bundle, compresses and encrypts it with the key in a
 * shared SessionKeyHolder, and hands the framed bytes to the transport; it then checks the status,
 * adopts any new key, decodes the reply and picks the result whose request id matches. Only access
 * to keyHolder is locked; the sequence counters and the reused header are plain handler fields.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/* ====================================================================
 * 设备信息请求器。
 *
 * 内部 RequestHandler 在 Looper 线程上处理消息：
 *   - 消息 1：尚无会话标识时采集设备信息并注册
 *   - 消息 2：发送 SdkRequest，按过滤器重试后回调结果
 * ==================================================================== */
public class DeviceInfoRequester
{
    /** 工厂单例 */
    public static final Singleton<DeviceInfoRequester> factory =
            new Singleton<DeviceInfoRequester>()
            {
                // Builds the instance the factory hands out; it starts with a null handler and
                // started set to false.
                @Override
                public DeviceInfoRequester create()
                {
                    return new DeviceInfoRequester();
                }
            };

    /** 消息处理器 */
    public RequestHandler handler = null;

    /** 是否已启动 */
    public final AtomicBoolean started = new AtomicBoolean(false);

    /** 消息处理器内部类 */
    public static class RequestHandler extends Handler
    {
        /**
         * send casts this to TransportProvider.Channel before use; when it is null, send returns
         * code -5 without sending.
         */
        public final Transport transport;

        /**
         * Shared key store: send reads, refreshes and replaces its sessionKey only while holding
         * this object's monitor.
         */
        public final SessionKeyHolder keyHolder;

        /**
         * Packet counter starting at 1; send increments it before use, so the first packet carries
         * 2.
         */
        public int requestSeq = 1;

        /**
         * Bundle counter with the same rule as requestSeq: the first bundle carries 2.
         */
        public int messageSeq = 1;

        /**
         * One Loquat reused by every send: keyId and deviceId are overwritten on each call, and
         * the same object is put into each PacketBundle.
         */
        public final Loquat header;

        /**
         * Extra sends allowed after the first one: with 0 a request goes out once, with 3 it goes
         * out at most four times.
         */
        public final int maxRetries;

        /** 默认重试条件：结果不成功时重试 */
        public final ResponseFilter retryFilter = new ResponseFilter()
        {
            // Fallback for requests without their own filter: any result that is not a success
            // asks for another send, until maxRetries is used up.
            @Override
            public boolean shouldRetry(CacheItem item)
            {
                return !item.isSuccess();
            }
        };

        /**
         * Only what values 1 and 2 are handled; any other message is ignored. Both branches read
         * the application context under the AppContextHolder class lock before they use
         * SessionStore.
         */
        @Override
        public void handleMessage(Message message)
        {
            if (1 == message.what)
            {
                // 尚无会话标识时采集设备信息并注册
                System.currentTimeMillis();
                Context ctx = null;
                synchronized (AppContextHolder.class)
                {
                    ctx = AppContextHolder.context;
                }
                // A non-empty stored session id means registration already happened, so message 1
                // then does nothing.
                if (TextUtils.isEmpty(SessionStore.get(ctx)))
                {
                    register(ctx);
                }
            }
            else if (2 == message.what)
            {
                // 发送请求，按过滤器重试后回调结果
                SdkRequest request = (SdkRequest) message.obj;
                SdkRequest.Callback callback = request.callback;
                Context ctx = null;
                synchronized (AppContextHolder.class)
                {
                    ctx = AppContextHolder.context;
                }
                CacheItem item = null;
                // Registration must come before the first request: a failed registration is passed
                // to the callback as it is, and the request itself is never sent.
                if (TextUtils.isEmpty(SessionStore.get(ctx)))
                {
                    item = register(ctx);
                    if (0 != item.code)
                    {
                        ((ResultCallback) callback).onResult(item);
                        return;
                    }
                }
                item = send(ctx, request);
                // A request-specific filter overrides the handler's default one.
                ResponseFilter filter = request.retryFilter;
                if (null == filter)
                {
                    filter = retryFilter;
                }

                // Example with maxRetries 2 and a filter that always asks again: one send before
                // the loop, then retry 1 and retry 2, three sends in all; the last result is
                // delivered whatever it is.
                int retry = 0;
                while (retry < maxRetries && filter.shouldRetry(item))
                {
                    ++retry;
                    item = send(ctx, request);
                }

                ((ResultCallback) request.callback).onResult(item);
                return;
            }
        }

        /**
         * 采集设备信息并注册，成功后保存返回的会话标识
         */
        public final CacheItem register(Context ctx)
        {
            System.currentTimeMillis();

            // 读取会话缓存与设备标识（结果未使用）
            String key = SessionStore.cached;
            AtomicReference<String> deviceId = DeviceIdProvider.deviceId;

            // 屏幕尺寸，交换后 width 为较长边
            int height = -1;
            int width = -1;
            // Width and height are read in separate try blocks, so a failure in one keeps the
            // other's value.
            try
            {
                WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                width = metrics.widthPixels;
            }
            catch (Throwable ignore)
            {
            }
            try
            {
                WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                height = metrics.heightPixels;
            }
            catch (Throwable ignore)
            {
            }

            // Swapping makes width the longer side in either orientation: a 1080 by 2340 portrait
            // screen becomes width 2340 and height 1080, giving "2340*1080".
            if (width < height)
            {
                int temp = width;
                width = height;
                height = temp;
            }

            // 组装请求数据
            DeviceProfile deviceInfo = new DeviceProfile();
            deviceInfo.label = "";
            deviceInfo.primaryId = "0";
            deviceInfo.secondaryId = "0";
            deviceInfo.productCode = 0x5c;
            deviceInfo.appKey = "YOUR_APP_KEY";
            deviceInfo.sdkVersionCode = 209201;
            // The version constant is sent as text.
            deviceInfo.buildVersion = StringBuilderUtil.create("").append(BuildConstants.version).toString();
            deviceInfo.platform = 2;
            deviceInfo.channelCode = 0xc9;
            deviceInfo.testMode = false;
            try { deviceInfo.packageName = ctx.getPackageName(); } catch (Throwable ignore) {}
            deviceInfo.sdkInt = Build.VERSION.SDK_INT;
            deviceInfo.languageCode = 0x804;
            deviceInfo.reportType = 1;

            // ABI（属性值未使用，字段置空）
            TaskItem.getSystemProperty("ro.product.cpu.abi2");
            int level = HexCodec.level;
            deviceInfo.cpuAbi2 = "";

            // CPU 最大频率（成功读取或出错时结果写入 TaskItem.cpuMaxFreq 缓存）
            StringBuilder freqBuilder = StringBuilderUtil.create("");
            // TaskItem.cpuMaxFreq is a process-wide cache where -1 means the file has not been
            // read yet; any other value skips the file read.
            long cpuMaxFreq = TaskItem.cpuMaxFreq;
            if (-1L == cpuMaxFreq)
            {
                InputStreamReader freqReader = null;
                BufferedReader freqBr = null;
                try
                {
                    freqReader = new InputStreamReader(
                            new FileInputStream("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"),
                            "UTF-8");
                    freqBr = new BufferedReader(freqReader);
                    String freqLine = freqBr.readLine();
                    if (null != freqLine)
                    {
                        String trimmed = freqLine.trim();
                        // A blank first line gives 0. A non-numeric line throws
                        // NumberFormatException, which reaches the outer catch, where 0 is cached.
                        cpuMaxFreq = (0 < trimmed.length()) ? Long.parseLong(trimmed) : 0L;
                        try
                        {
                            freqReader.close();
                            freqBr.close();
                        }
                        catch (IOException e)
                        {
                            StringUtils2.warn(e.getMessage());
                            StringUtils2.trace(e);
                        }
                        // The cache is written only after a first line was read and parsed.
                        TaskItem.cpuMaxFreq = cpuMaxFreq;
                    }
                    else
                    {
                        // 文件为空：结果为 0，但不写入缓存
                        freqReader.close();
                        freqBr.close();
                        try
                        {
                            freqReader.close();
                            freqBr.close();
                        }
                        catch (IOException e)
                        {
                            StringUtils2.warn(e.getMessage());
                            StringUtils2.trace(e);
                        }
                        cpuMaxFreq = 0L;
                    }
                }
                catch (Throwable t)
                {
                    // 打开、读取或解析失败：关闭已打开的流，结果记为 0
                    try
                    {
                        if (null != freqReader)
                        {
                            freqReader.close();
                        }
                        if (null != freqBr)
                        {
                            freqBr.close();
                        }
                    }
                    catch (IOException e)
                    {
                        StringUtils2.warn(e.getMessage());
                        StringUtils2.trace(e);
                    }
                    cpuMaxFreq = 0L;
                    TaskItem.cpuMaxFreq = cpuMaxFreq;
                }
            }
            // The frequency is sent as decimal text: a value of 1800000 becomes "1800000".
            String cpuFreqStr = freqBuilder.append(cpuMaxFreq).toString();
            String acceptableCpuFreq = (cpuFreqStr != null) ? cpuFreqStr : "";
            deviceInfo.cpuMaxFreq = acceptableCpuFreq;

            // CPU 核心数
            int coreCount = 1;
            try
            {
                // TaskItem.cpuCount caches the number of entries under /sys/devices/system/cpu
                // that CpuFileFilter accepts. A null listing leaves the cache unset, so the next
                // registration tries again.
                if (null == TaskItem.cpuCount)
                {
                    CpuFileFilter cpuFilter = new CpuFileFilter();
                    File cpuDir = new File("/sys/devices/system/cpu/");
                    File[] cpuFiles = cpuDir.listFiles(cpuFilter);
                    if (null != cpuFiles)
                    {
                        TaskItem.cpuCount = cpuFiles.length;
                    }
                }
                coreCount = (null != TaskItem.cpuCount) ? TaskItem.cpuCount.intValue() : 1;
            }
            catch (Throwable ignore) {}
            deviceInfo.cpuCores = coreCount;

            // 屏幕分辨率
            String resolution = "" + width + "*" + height;
            deviceInfo.resolution = resolution;

            // 系统和数据分区大小；系统分区读取失败时总量记为 0
            long systemSize = 0L;
            long dataSize = 0L;
            long totalStorage = 0L;
            try
            {
                File rootDir = Environment.getRootDirectory();
                // Falls back to the fixed path when the directory reported by Environment does not
                // exist.
                if (!rootDir.exists())
                {
                    rootDir = new File("/system");
                }
                StatFs sysStatfs = new StatFs(rootDir.getPath());
                long sysBlockSize = (long) sysStatfs.getBlockSize();
                long sysBlockCount = (long) sysStatfs.getBlockCount();
                systemSize = sysBlockSize * sysBlockCount;
                // The data partition is read in its own try, so if only it fails the total is the
                // system size alone.
                try
                {
                    File dataRoot = Environment.getDataDirectory();
                    if (!dataRoot.exists())
                    {
                        dataRoot = new File("/data");
                    }
                    StatFs dataStatfs = new StatFs(dataRoot.getPath());
                    long dataBlockSize = (long) dataStatfs.getBlockSize();
                    long dataBlockCount = (long) dataStatfs.getBlockCount();
                    dataSize = dataBlockSize * dataBlockCount;
                }
                catch (Throwable ignore) {}
                totalStorage = systemSize + dataSize;
            }
            catch (Throwable ignore) {}
            deviceInfo.totalStorage = totalStorage;

            // 品牌
            String brand = Build.BRAND;
            String brandValue = (null != brand) ? brand : "";
            deviceInfo.brand = brandValue;
            // 增量版本
            String incremental = Build.VERSION.INCREMENTAL;
            String incrementalValue = (null != incremental) ? incremental : "";
            deviceInfo.incremental = incrementalValue;
            // 发布版本
            String release = Build.VERSION.RELEASE;
            String releaseValue = (null != release) ? release : "";
            deviceInfo.release = releaseValue;
            deviceInfo.appVersion = "1.0.0";
            deviceInfo.versionCode = 1;
            deviceInfo.remark = "";

            // 制造商
            String manufacturer = Build.MANUFACTURER;
            // Unlike the other build fields, a missing manufacturer becomes "UNKNOWN" rather than
            // empty text.
            String mfrValue = (null != manufacturer) ? manufacturer : "UNKNOWN";
            deviceInfo.manufacturer = mfrValue;

            deviceInfo.firstStatus = 0;
            deviceInfo.secondStatus = 0;

            // 设备名
            String device = Build.DEVICE;
            String deviceValue = (null != device) ? device : "";
            deviceInfo.device = deviceValue;

            // 主板
            String board = Build.BOARD;
            String boardValue = (null != board) ? board : "";
            deviceInfo.board = boardValue;

            // 以下系统属性只读取不使用，对应字段置空
            TaskItem.getSystemProperty("ro.build.product");
            deviceInfo.buildProduct = "";
            TaskItem.getSystemProperty("ro.build.fingerprint");
            deviceInfo.fingerprint = "";
            TaskItem.getSystemProperty("ro.product.locale.language");
            deviceInfo.localeLanguage = "";
            TaskItem.getSystemProperty("ro.product.locale.region");
            deviceInfo.localeRegion = "";

            // 基带版本
            String radioVersion = "";
            try
            {
                // Looked up by reflection, so any failure only logs a warning and leaves the radio
                // version as empty text; invoke with a null receiver calls the static method.
                Class<?> buildClass = Class.forName("android.os.Build");
                Method getRadioVer = buildClass.getMethod("getRadioVersion");
                String ver = (String) getRadioVer.invoke(null, null);
                if (null != ver)
                {
                    radioVersion = ver;
                }
            }
            catch (Throwable t)
            {
                StringUtils2.warn(t);
            }
            deviceInfo.radioVersion = radioVersion;

            TaskItem.getSystemProperty("ro.board.platform");
            deviceInfo.boardPlatform = "";
            TaskItem.getSystemProperty("ro.mediatek.platform");
            deviceInfo.mediatekPlatform = "";
            TaskItem.getSystemProperty("ro.sf.lcd_density");
            deviceInfo.lcdDensity = "";
            TaskItem.getSystemProperty("ro.product.name");
            deviceInfo.productName = "";
            TaskItem.getSystemProperty("ro.build.version.release");
            deviceInfo.buildVersionRelease = "";

            // 内核版本
            String kernelVersion = "";
            // Reads /proc/version: if it cannot be opened the kernel string stays empty; a read
            // error keeps whatever text was already appended.
            InputStream procStream = null;
            try
            {
                procStream = new FileInputStream("/proc/version");
            }
            catch (Throwable e)
            {
                StringUtils2.warn(e);
            }
            if (null != procStream)
            {
                // Lines are joined with no separator, using an 8192-character buffer.
                BufferedReader procBr = new BufferedReader(new InputStreamReader(procStream), 0x2000);
                StringBuilder kernelBuf = new StringBuilder("");
                try
                {
                    while (true)
                    {
                        String line = procBr.readLine();
                        if (null == line) break;
                        kernelBuf.append(line);
                    }
                }
                catch (Throwable e)
                {
                    StringUtils2.warn(e);
                }
                finally
                {
                    // Reader and stream are closed in separate try blocks, so a failure closing
                    // one still lets the other be closed.
                    try
                    {
                        procBr.close();
                    }
                    catch (Throwable e)
                    {
                        StringUtils2.warn(e);
                    }
                    try
                    {
                        procStream.close();
                    }
                    catch (Throwable e)
                    {
                        StringUtils2.warn(e);
                    }
                }
                kernelVersion = kernelBuf.toString();
            }
            String kernelValue = (null != kernelVersion) ? kernelVersion : "";
            deviceInfo.kernelVersion = kernelValue;

            deviceInfo.extraFlag = false;
            deviceInfo.extraState = 0;

            // ROM 版本（按厂商读取属性，值未使用）
            String osBuildId = "";
            try
            {
                String mfr = Build.MANUFACTURER;
                if (TextUtils.isEmpty(mfr))
                {
                    osBuildId = "";
                }
                else
                {
                    // Lowercasing with Locale.ENGLISH keeps the substring matches independent of
                    // the device's locale.
                    String mfrLower = mfr.toLowerCase(Locale.ENGLISH);
                    if (mfrLower.contains("huawei"))
                    {
                        RomProperties.get("ro.build.version.emui");
                        osBuildId = "";
                    }
                    else if (mfrLower.contains("xiaomi"))
                    {
                        RomProperties.get("ro.miui.ui.version.name");
                        osBuildId = "";
                    }
                    else if (mfrLower.contains("gionee"))
                    {
                        RomProperties.get("ro.gn.extvernumber");
                        osBuildId = "";
                        if (TextUtils.isEmpty(osBuildId))
                        {
                            RomProperties.get("ro.build.display.id");
                            osBuildId = "";
                        }
                    }
                    else if (mfrLower.contains("vivo"))
                    {
                        RomProperties.get("ro.vivo.os.name");
                        RomProperties.get("ro.vivo.os.version");
                        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(""))
                        {
                            osBuildId = "" + "_" + "";
                        }
                        else
                        {
                            RomProperties.get("ro.vivo.os.build.display.id");
                            osBuildId = "";
                        }
                    }
                    else if (mfrLower.contains("meizu"))
                    {
                        RomProperties.get("ro.build.display.id");
                        osBuildId = "";
                    }
                    else if (mfrLower.contains("lenovo"))
                    {
                        RomProperties.get("ro.lenovo.lvp.version");
                        String parsed;
                        String[] parts;
                        if (!TextUtils.isEmpty("") && (parts = "".split("_")) != null && parts.length > 0)
                        {
                            parsed = parts[0];
                        }
                        else
                        {
                            parsed = null;
                        }
                        if (TextUtils.isEmpty(parsed))
                        {
                            RomProperties.get("ro.build.version.incremental");
                            osBuildId = "";
                        }
                        else
                        {
                            osBuildId = parsed;
                        }
                    }
                    else if (mfrLower.contains("letv"))
                    {
                        RomProperties.get("ro.letv.eui");
                        osBuildId = "";
                    }
                    else
                    {
                        osBuildId = null;
                    }
                }
            }
            catch (Exception e)
            {
                StringUtils2.warn(e);
            }
            // The null from the branch for unmatched manufacturers is turned into empty text here.
            String buildIdValue = (null != osBuildId) ? osBuildId : "";
            deviceInfo.romVersion = buildIdValue;

            // 构建请求
            SdkRequest.Builder builder = new SdkRequest.Builder(1, 0x2711, 0);
            builder.body = deviceInfo;
            builder.responseTemplate = new Ginkgo();
            SdkRequest req = new SdkRequest(builder);

            // Sending uses the context currently in AppContextHolder, while the session id is
            // saved with the context that was passed in.
            Context ctx_send = null;
            synchronized (AppContextHolder.class)
            {
                ctx_send = AppContextHolder.context;
            }

            CacheItem resp = send(ctx_send, req);
            // Transport, status and decode failures are returned as they are, so message 2 hands
            // their codes to the callback.
            if (!resp.isSuccess())
            {
                return resp;
            }

            // 解析 Ginkgo 响应并保存会话标识
            Pegasus body = Codec.decode(resp.data, req.responseTemplate, false);
            // A successful reply that does not decode to a Ginkgo yields code -11, and nothing is
            // saved.
            if (body instanceof Ginkgo)
            {
                Ginkgo ginkgoResp = (Ginkgo) body;
                String sid = ginkgoResp.sessionId;
                Context ctx_persist = ctx;
                SessionStore.save(ctx_persist, sid);
                return resp;
            }
            return CacheItem.ofCode(-11);
        }

        /**
         * 请求组装、压缩、加密、通道发送、解密、响应检测
         */
        public final CacheItem send(Context ctx, SdkRequest req)
        {
            // Pre-encoded bodyBytes are used as they are; only when they are null is the body
            // object encoded here.
            int command = req.command;
            byte[] payloadBytes = req.bodyBytes;
            if (null == payloadBytes)
            {
                payloadBytes = Codec.encode(req.body);
            }

            // 递增请求序列
            if (requestSeq++ >= Integer.MAX_VALUE)
            {
                requestSeq = 1;
            }

            // 组装内部请求体
            RequestPacket whileReq = new RequestPacket();
            whileReq.seq = requestSeq;
            whileReq.command = command;
            whileReq.flags = 0;
            whileReq.reserved = 0;
            whileReq.body = payloadBytes;

            // 获取会话密钥，缺失时先刷新
            SessionKeyHolder holder = keyHolder;
            SessionKey sessionKey;
            synchronized (holder)
            {
                SessionKey kp = holder.sessionKey;
                if (null == kp)
                {
                    holder.refresh();
                }
                sessionKey = holder.sessionKey;
            }

            // 设置请求头
            String deviceId = SessionStore.get(ctx);
            Loquat headerLocal = header;
            headerLocal.keyId = sessionKey.keyId;
            headerLocal.deviceId = deviceId;

            // 递增消息序列
            if (messageSeq++ >= Integer.MAX_VALUE)
            {
                messageSeq = 1;
            }

            // 构建外部包装容器
            PacketBundle ePack = new PacketBundle();
            ArrayList<RequestPacket> whileList = new ArrayList<>();
            whileList.add(whileReq);
            ePack.packets = whileList;
            ePack.seq = messageSeq;
            ePack.header = header;

            // 序列化为字节
            byte[] ePackBytes = Codec.encode(ePack);

            // 准备请求编码参数
            String headerId = ePack.header.deviceId;
            int protoVer = sessionKey.version;
            int sid = ePack.seq;
            int stype = ePack.type;
            // 未压缩标记；超过 50 字节时尝试压缩，出错则放弃请求
            boolean nc = false;
            try
            {
                if (ePackBytes.length > 50)
                {
                    byte[] compressed = Compressor.compress(ePackBytes);
                    if (null != compressed && compressed.length < ePackBytes.length)
                    {
                        ePackBytes = compressed;
                        nc = false;
                    }
                    else
                    {
                        nc = true;
                    }
                }
                else
                {
                    nc = true;
                }
            }
            catch (Exception e)
            {
                // A compression exception nulls the bytes, which becomes code -13 below, before
                // any encryption or transport call.
                ePackBytes = null;
            }

            CacheItem sendResp;
            if (null == ePackBytes)
            {
                sendResp = CacheItem.ofCode(-13);
            }
            else
            {
                // 加密
                byte[] ticket = sessionKey.ticket;
                String keyId = sessionKey.keyId;
                byte[] encrypted = null;
                try
                {
                    // The secret is hex text turned into key bytes; on
                    // UnsupportedEncodingException encrypted stays null and tag 2 of the second
                    // structure is left out.
                    byte[] secretBytes = HexCodec.toBytes(sessionKey.secret);
                    encrypted = Crypto.encrypt(ePackBytes, secretBytes);
                }
                catch (UnsupportedEncodingException e) {}

                // 构建外层结构
                StructWriter wrapper = new StructWriter(128);
                wrapper.charset = "UTF-8";

                wrapper.reserve(2);
                wrapper.writeHead((byte) 10, 0);
                if (null != keyId)
                {
                    wrapper.writeString(keyId, 1);
                }
                if (nc)
                {
                    wrapper.writeInt(1, 2);
                }
                if (null != headerId)
                {
                    wrapper.writeString(headerId, 3);
                }
                wrapper.writeInt(protoVer, 4);
                if (0 != sid)
                {
                    wrapper.writeInt(sid, 5);
                }
                if (0 != stype)
                {
                    wrapper.writeInt(stype, 6);
                }

                wrapper.reserve(2);
                wrapper.writeHead((byte) 11, 0);
                if (null != ticket)
                {
                    wrapper.writeBytes(ticket, 1);
                }
                if (null != encrypted)
                {
                    wrapper.writeBytes(encrypted, 2);
                }

                // 序列化
                byte[] finalPayload = wrapper.toByteArray();

                // 发送到通道
                Transport channel = transport;
                if (null == channel)
                {
                    sendResp = CacheItem.ofCode(-5);
                }
                else
                {
                    try
                    {
                        TransportProvider.Channel impl = (TransportProvider.Channel) channel;
                        Transport.Response rawResp = impl.send(finalPayload);
                        CacheItem.Builder rspBuilder = new CacheItem.Builder();
                        rspBuilder.code = rawResp.code;
                        rspBuilder.data = rawResp.body;
                        sendResp = new CacheItem(rspBuilder);
                    }
                    catch (Throwable t)
                    {
                        sendResp = CacheItem.ofCode(-6);
                    }
                }
            }

            // 检测发送是否成功
            if (0 != sendResp.code)
            {
                return sendResp;
            }

            // 解码响应
            Herbaceous signResp = Codec.decode(sendResp.data, new Herbaceous(), false);
            if (null != signResp && null != signResp.status)
            {
                Haw status = signResp.status;
                int statusCode = status.code;
                // 密钥失效：刷新后返回
                if (2 == statusCode)
                {
                    SessionKeyHolder kh2 = keyHolder;
                    synchronized (kh2)
                    {
                        kh2.refresh();
                    }
                    return CacheItem.ofCode(-9);
                }
                if (0 != statusCode)
                {
                    return CacheItem.ofCode(-12);
                }

                int reqId2 = req.requestId;

                // 服务端下发新密钥时替换会话密钥，无效则失败
                SessionKey serverKeyPair = sessionKey;
                byte[] serverKeyBytes = signResp.keyData;
                if (null != serverKeyBytes && 0 < serverKeyBytes.length)
                {
                    SessionKeyHolder kh3 = keyHolder;
                    Grapefruit serverKey = Codec.decode(serverKeyBytes, new Grapefruit(), false);
                    if (null == serverKey || TextUtils.isEmpty(serverKey.keyId))
                    {
                        return CacheItem.ofCode(-7);
                    }
                    int protoVer2 = sessionKey.version;
                    String secret = sessionKey.secret;
                    String serverKeyId = serverKey.keyId;
                    int serverLifetime = serverKey.lifetime;
                    serverKeyPair = new SessionKey(protoVer2, null, secret, serverKeyId, serverLifetime);
                    synchronized (kh3)
                    {
                        kh3.sessionKey = serverKeyPair;
                    }
                }

                // 提取并解密实际响应数据
                byte[] actBytes = null;
                byte[] flatBytes = signResp.payload;
                if (null == flatBytes || 0 == flatBytes.length)
                {
                    actBytes = null;
                }
                else
                {
                    // Bit 2 set means the payload is not encrypted, bit 1 set means it is not
                    // compressed: flags 0 decrypt then decompress, 1 only decrypts, 2 only
                    // decompresses, 3 use the bytes as they are.
                    int encFlags = status.flags;
                    byte[] dec = flatBytes;
                    if (0 == flatBytes.length)
                    {
                        dec = null;
                    }
                    else
                    {
                        // 标志位 2 未置位时需要解密
                        if (0 == (encFlags & 2))
                        {
                            try
                            {
                                byte[] secretBytes = HexCodec.toBytes(serverKeyPair.secret);
                                dec = Crypto.decrypt(flatBytes, secretBytes);
                            }
                            catch (UnsupportedEncodingException e)
                            {
                                dec = null;
                            }
                        }
                        if (null != dec && 0 != dec.length)
                        {
                            // 标志位 1 未置位时需要解压缩
                            if (0 == (encFlags & 1))
                            {
                                dec = Compressor.decompress(dec);
                                if (null == dec || 0 == dec.length)
                                {
                                    dec = null;
                                }
                            }
                        }
                        else
                        {
                            dec = null;
                        }
                    }
                    actBytes = dec;
                }

                // 在响应中找到与请求标识匹配的结果
                Guava guavaResp = null;
                if (null != actBytes && 0 != actBytes.length)
                {
                    guavaResp = Codec.decode(actBytes, new Guava(), false);
                }
                Grape matchGrape = null;
                if (null != guavaResp)
                {
                    ArrayList<Grape> results = guavaResp.results;
                    if (null != results)
                    {
                        Iterator<Grape> it = results.iterator();
                        while (it.hasNext())
                        {
                            Grape cur = it.next();
                            if (cur.requestId == reqId2)
                            {
                                matchGrape = cur;
                                break;
                            }
                        }
                    }
                }
                if (null == matchGrape)
                {
                    return CacheItem.ofCode(-7);
                }

                // 检测服务端错误
                int err = matchGrape.code;
                if (0 == err)
                {
                    err = matchGrape.subCode;
                }
                if (0 == err)
                {
                    CacheItem.Builder response = new CacheItem.Builder();
                    response.code = 0;
                    response.data = matchGrape.data;
                    return new CacheItem(response);
                }
                else
                {
                    CacheItem.Builder errResp = new CacheItem.Builder();
                    errResp.code = -14;
                    errResp.errorCode = matchGrape.code;
                    errResp.subCode = matchGrape.subCode;
                    return new CacheItem(errResp);
                }
            }
            // Reached when the reply could not be decoded or carried no status.
            return CacheItem.ofCode(-7);
        }

        /**
         * Binding to the given looper makes handleMessage run on that looper's thread; the
         * header's sdkVersion is set once here and reused for every send.
         */
        public RequestHandler(Looper looper, Transport transport, SessionKeyHolder keyHolder, int retries)
        {
            super(looper);
            this.transport = transport;
            header = new Loquat();
            header.sdkVersion = 209201;
            this.keyHolder = keyHolder;
            maxRetries = retries;
        }
    }
}
