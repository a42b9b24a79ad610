package com.pelridor.xchat_core.contrib.glide

object OSSUrlManager {
    /**
     * Keys are matched exactly with no normalisation. A case or trailing-slash difference falls
     * back to IGNORE.
     */
    private val domainMap = mutableMapOf<String, OSSProvider>()

    /**
     * 新增或更新域名映射
     * @param domain 如 "https://new.oss.example.com"
     * @param provider OSSProvider.QINIU, OSSProvider.ALIYUN, etc.
     */
    fun addOrUpdateDomain(domain: String, provider: OSSProvider) {
        domainMap[domain] = provider
    }

    /**
     * 根据域名获取对应的OSS提供商
     * @param domain 要查询的域名
     * @return OSSProvider 或 OSSProvider.IGNORE（如果未找到）
     */
    fun getProviderForDomain(domain: String): OSSProvider {
        return domainMap[domain]?:OSSProvider.IGNORE
    }

    /**
     * 初始化所有映射
     * @param initialMap 初始的域名映射表
     */
    fun initializeMapping(initialMap: Map<String, OSSProvider>) {
        // Clearing first makes this a replace, not a merge. Entries from earlier addOrUpdateDomain
        // calls are lost.
        domainMap.clear()
        domainMap.putAll(initialMap)
    }
}
