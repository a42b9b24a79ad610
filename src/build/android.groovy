// Runs inside `mvn` (gmavenplus, phase generate-sources). Does the Android build steps Maven lacks:
//  1. unpack every AAR of the dependency tree (type aar, transitive ones too) to target/aars/<g>-<a>/,
//     extract classes.jar + libs/*.jar into target/classes (compile/runtime/provided scope)
//     or target/test-classes (test scope), so Kotlin, javac and surefire see them;
//  2. run Debian's aapt v1 over the app's res/ plus every AAR's res/ -> R.java for the app package
//     and every library package (--extra-packages), and a resources apk for Robolectric;
//  3. write com/android/tools/test_config.properties (Robolectric binary resources) to target/test-classes.
import java.util.zip.ZipFile
import java.nio.file.Files
import java.nio.file.StandardCopyOption

def t0 = System.currentTimeMillis()
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
File classesDir = new File(project.build.outputDirectory)
File testClassesDir = new File(project.build.testOutputDirectory)
File genDir = new File(target, 'generated-sources/aapt')
File androidOut = new File(target, 'android')
String aapt = project.properties['aapt.executable'] ?: 'aapt'
String frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')

def unzip = { File zip, File dest, Closure<Boolean> accept ->
  new ZipFile(zip).withCloseable { zf ->
    zf.entries().each { e ->
      if (e.isDirectory() || !accept(e.name)) return
      File f = new File(dest, e.name)
      f.parentFile.mkdirs()
      zf.getInputStream(e).withCloseable { Files.copy(it, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
    }
  }
}


// AAPT2-era resource syntax that aapt v1 rejects, rewritten in the unpacked copy of each AAR:
//  <id name="x"/>                       -> <item type="id" name="x"/>
//  <attr format=".." name="android:x"/> -> <attr name="android:x"/> (aapt1: "already defined")
//  <macro name="m">v</macro> + @macro/m -> v inlined (material >= 1.7)
//  <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction">
//  ="@id/x" in layouts etc.             -> ="@+id/x" (forward references)
def normalizeRes = { File res ->
  if (!res.isDirectory()) return
  def files = []
  res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) files << it }
  def macros = [:]
  def macroRe = ~/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
  files.findAll { it.parentFile.name.startsWith('values') }.each { f ->
    def m = macroRe.matcher(f.text); while (m.find()) macros[m.group(1)] = m.group(2).trim()
  }
  def resolveMacro
  resolveMacro = { String v, int depth -> (depth > 10) ? v : v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? resolveMacro(macros[n], depth + 1) : all } }
  files.each { f ->
    String t = f.text, o = t
    if (f.parentFile.name.startsWith('values')) {
      t = t.replaceAll(/<id(\s[^>]*?)\/>/, '<item type="id"$1/>')
      t = t.replaceAll(/(?s)<id(\s[^>]*?)>(.*?)<\/id>/, '<item type="id"$1>$2</item>')
      t = t.replaceAll(/<attr\b[^>]*name="android:[^"]*"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
      t = t.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
      t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    }
    else t = t.replaceAll(/="@id\//, '="@+id/')   // aapt1 wants @+id for ids first seen later in a file
    if (macros && t.contains('@macro/')) t = resolveMacro(t, 0)
    if (t != o) f.text = t
  }
}

// Resources of API levels > 29 (Debian's framework-res.apk is Android 10): build a small extra "android"
// package (aapt -x, package id 0x01) declaring every public attr/color/dimen/... that android-all (API 35)
// has and framework-res lacks, at its real id (public.xml). aapt then links library resources such as
// android:lStar, and R.styleable arrays carry the real API 31+ ids.
def buildFrameworkExtra = { File outDir ->
  def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
  File apkOut = new File(outDir, 'framework-extra.apk')
  File stampF = new File(outDir, 'framework-extra.stamp')
  String key = "${androidAll.version}|${new File(frameworkRes).length()}"
  if (apkOut.exists() && stampF.exists() && stampF.text == key) return apkOut
  def have = [] as Set
  def dump = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
  dump.inputStream.eachLine { l ->
    def m = (l =~ /spec resource 0x01[0-9a-f]{6} android:([a-z]+)\/([^:\s]+)/)
    if (m.find()) have << (m.group(1) + '/' + m.group(2).replace('.', '_'))
  }
  dump.waitFor()
  def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
  def values = new StringBuilder('<resources>\n'), pub = new StringBuilder('<resources>\n')
  int n = 0
  ['attr', 'color', 'dimen', 'string', 'integer', 'bool', 'id', 'drawable'].each { type ->
    Class c
    try { c = cl.loadClass("android.R\$${type}") } catch (ClassNotFoundException e) { return }
    def flds = c.declaredFields.findAll { it.type == int.class && java.lang.reflect.Modifier.isStatic(it.modifiers) }
    // staged/flagged resources live under other type codes (e.g. 0x01b7....): keep the main type code only
    def mainType = flds.collect { (it.getInt(null) >>> 16) & 0xff }.countBy { it }.max { it.value }?.key
    flds.each { fld ->
      String name = fld.name
      if (have.contains(type + '/' + name)) return
      int id = fld.getInt(null)
      if ((id >>> 24) != 1 || ((id >>> 16) & 0xff) != mainType) return
      n++
      switch (type) {
        case 'attr': values << "  <attr name=\"${name}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"; break
        case 'color': values << "  <color name=\"${name}\">#00000000</color>\n"; break
        case 'dimen': values << "  <dimen name=\"${name}\">0dp</dimen>\n"; break
        case 'string': values << "  <string name=\"${name}\">${name}</string>\n"; break
        case 'integer': values << "  <integer name=\"${name}\">0</integer>\n"; break
        case 'bool': values << "  <bool name=\"${name}\">false</bool>\n"; break
        case 'id': values << "  <item type=\"id\" name=\"${name}\"/>\n"; break
        case 'drawable': values << "  <drawable name=\"${name}\">#00000000</drawable>\n"; break
      }
      pub << "  <public type=\"${type}\" name=\"${name}\" id=\"${String.format('0x%08x', id)}\"/>\n"
    }
  }
  values << '</resources>\n'; pub << '</resources>\n'
  File src = new File(outDir, 'framework-extra-src'); src.deleteDir()
  new File(src, 'res/values').mkdirs()
  new File(src, 'res/values/values.xml').text = values.toString()
  new File(src, 'res/values/public.xml').text = pub.toString()
  new File(src, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
  def p = new ProcessBuilder(aapt, 'package', '-f', '-x', '-M', new File(src, 'AndroidManifest.xml').path,
      '-S', new File(src, 'res').path, '-F', apkOut.path).redirectErrorStream(true).start()
  def o = p.inputStream.text
  if (p.waitFor() != 0) throw new RuntimeException("aapt (framework-extra) failed:\n" + o)
  stampF.text = key
  log.info("framework-extra.apk: ${n} resources of API > framework-res")
  apkOut
}

def manifestPackage = { File f ->
  javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).documentElement.getAttribute('package')
}
def appPkg = manifestPackage(manifest)
def libs = []   // [pkg, resDir, assetsDir]
int nAar = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  nAar++
  File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}")
  File stamp = new File(dir, '.unpacked')
  boolean isTest = a.scope == 'test'
  File out = isTest ? testClassesDir : classesDir
  File outStamp = new File(out, "META-INF/aar-stamps/${a.groupId}-${a.artifactId}")
  if (!stamp.exists() || stamp.text != a.version) {
    dir.deleteDir(); dir.mkdirs()
    unzip(a.file, dir, { true })
    normalizeRes(new File(dir, 'res'))
    stamp.text = a.version
  }
  if (!outStamp.exists() || outStamp.text != a.version) {
    def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }
    jars.findAll { it.exists() }.each { j ->
      unzip(j, out, { String n -> !(n == 'META-INF/MANIFEST.MF' || n.endsWith('module-info.class') || n.startsWith('META-INF/versions/9/module-info')) })
    }
    outStamp.parentFile.mkdirs(); outStamp.text = a.version
  }
  File m = new File(dir, 'AndroidManifest.xml')
  String pkg = m.exists() ? manifestPackage(m) : null
  File res = new File(dir, 'res')
  File assets = new File(dir, 'assets')
  if (pkg) libs << [pkg: pkg, res: (res.isDirectory() && res.list().length > 0) ? res : null,
                    assets: assets.isDirectory() ? assets : null, id: "${a.groupId}:${a.artifactId}:${a.version}"]
}

// merged assets dir (app assets first, then libraries)
File mergedAssets = new File(androidOut, 'assets')
mergedAssets.deleteDir(); mergedAssets.mkdirs()
(([appAssets] + libs.collect { it.assets }).findAll { it != null && it.isDirectory() }).reverse().each { src ->
  src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    File d = new File(mergedAssets, src.toPath().relativize(f.toPath()).toString()); d.parentFile.mkdirs()
    Files.copy(f.toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING)
  }
}

// merged manifest: for the prototype the app manifest as is (library components are not merged)
File mergedManifest = new File(androidOut, 'AndroidManifest.xml')
mergedManifest.parentFile.mkdirs()
mergedManifest.text = manifest.text

File fwExtra = buildFrameworkExtra(androidOut)
// the project's own R packages besides the manifest's (property android.own.packages, ':'-separated)
def ownPkgs = (project.properties['android.own.packages'] ?: '').split(':').findAll { it }
def extraPkgs = (ownPkgs + libs.collect { it.pkg }).unique().findAll { it != appPkg }
File apk = new File(androidOut, 'resources.ap_')
genDir.deleteDir(); genDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', mergedManifest.path,
           '-I', frameworkRes,
           '-I', fwExtra.path,
           '-J', genDir.path,
           '-F', apk.path,
           '-A', mergedAssets.path]
// first -S wins: app res, then libraries in Maven's resolution order (direct dependencies before transitive ones)
cmd += ['-S', appRes.path]
libs.findAll { it.res }.each { cmd += ['-S', it.res.path] }
if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
new File(androidOut, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def output = proc.inputStream.text
int rc = proc.waitFor()
new File(androidOut, 'aapt-output.txt').text = output
if (rc != 0) {
  log.error(output)
  throw new RuntimeException("aapt failed (exit ${rc}); command in ${androidOut}/aapt-command.txt")
}
if (output.trim()) log.info("aapt: " + output.readLines().take(20).join('\n'))

// Robolectric binary-resources config, on the test class path
File cfg = new File(testClassesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = mergedManifest.absolutePath
props['android_merged_assets'] = mergedAssets.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPkg
cfg.withWriter { props.store(it, 'generated by src/build/android.groovy') }

project.addCompileSourceRoot(genDir.path)

// The sources that the build compiles: src/main/java less the files named in src/build/excluded-sources.txt
// (one path a line, relative to the project root; '#' starts a comment). They are copied to
// target/included-sources, which is the project's source directory.
File srcRoot = new File(base, 'src/main/java')
File included = new File(project.build.sourceDirectory)
File listFile = new File(base, 'src/build/excluded-sources.txt')
def excluded = listFile.exists() ? listFile.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set : [] as Set
included.deleteDir(); included.mkdirs()
int nSrc = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  String rel = base.toPath().relativize(f.toPath()).toString()
  if (excluded.contains(rel)) return
  File d = new File(included, srcRoot.toPath().relativize(f.toPath()).toString()); d.parentFile.mkdirs()
  Files.copy(f.toPath(), d.toPath(), StandardCopyOption.COPY_ATTRIBUTES)
  nSrc++
}
log.info("android.groovy: ${nSrc} sources built, ${excluded.size()} left out (src/build/excluded-sources.txt)")
log.info("android.groovy: ${nAar} AARs, ${libs.count { it.res }} res dirs, ${extraPkgs.size()} extra R packages, ${System.currentTimeMillis() - t0} ms")
