#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and
   libs/*.jar go into target/classes (test-only AARs into target/test-classes), their res into
   target/aar-res, mended only where Debian's aapt (API 29) cannot read what AAPT2 can.
2. Links src/main/res with the AARs' res by aapt against Debian's framework-res.apk, writing R for
   com.cynoren.mktapp, hyh.ph.bn, com.selbedor.mktapp and each AAR package, the resource apk that
   Robolectric loads, and com/android/tools/test_config.properties that points Robolectric at it.
   Relocates the gson that maven-dependency-plugin copied to target/shade into com.networkbench.com.google.gson.
3. Copies src/main/java to target/src-in, less the files and folders left out in pom.xml.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['hyh.ph.bn', 'com.selbedor.mktapp']
TEST_ONLY = ('monitor-', 'espresso-idling-resource-')
MAX_API = 29
MACROS = {}


def unpack_aars():
    res_dirs, packages = [], []
    aars = sorted(f for f in os.listdir(os.path.join(T, 'aars')) if f.endswith('.aar'))
    for aar in aars:
        name = aar[:-4]
        out = os.path.join(T, 'classes' if not aar.startswith(TEST_ONLY) else 'test-classes')
        os.makedirs(out, exist_ok=True)
        with zipfile.ZipFile(os.path.join(T, 'aars', aar)) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with z.open(entry) as jar_file:
                        with zipfile.ZipFile(jar_file) as jar:
                            for member in jar.namelist():
                                if not member.startswith('META-INF/') and not member.endswith('/'):
                                    jar.extract(member, out)
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res_entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            if not res_entries:
                continue
            for entry in res_entries:
                if '/values' in entry and entry.endswith('.xml'):
                    for key, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', z.read(entry).decode('utf-8'), re.S):
                        MACROS[key] = value.strip()
            res_root = os.path.join(T, 'aar-res', name)
            shutil.rmtree(res_root, ignore_errors=True)
            for entry in res_entries:
                folder = entry.split('/')[1]
                api = re.search(r'-v(\d+)(-|$)', folder)
                if api and int(api.group(1)) > MAX_API:
                    continue
                target = os.path.join(res_root, entry)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                data = z.read(entry)
                if entry.endswith('.xml'):
                    data = mend_xml(data.decode('utf-8')).encode('utf-8')
                with open(target, 'wb') as f:
                    f.write(data)
            res_dirs.append(os.path.join(res_root, 'res'))
            packages.append(package)
    return res_dirs, packages


def relocate(data, old, new):
    # Rewrites the Utf8 entries of a class file's constant pool: names, descriptors and strings.
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + size]
            text = text.replace(old.encode(), new.encode()).replace(old.replace('/', '.').encode(), new.replace('/', '.').encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    return bytes(out + data[i:])


def shade():
    # The agent's gson (com.networkbench.com.google.gson) is the served gson, relocated as a shading build would.
    folder = os.path.join(T, 'shade')
    for jar_name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        with zipfile.ZipFile(os.path.join(folder, jar_name)) as jar:
            for member in jar.namelist():
                if member.startswith('com/google/gson/') and member.endswith('.class'):
                    target = os.path.join(T, 'classes', 'com/networkbench/' + member)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(relocate(jar.read(member), 'com/google/gson/', 'com/networkbench/com/google/gson/'))


def mend_xml(text):
    # AAPT2 forms that Debian's aapt does not know.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name=[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/(\w+)', lambda m: MACROS[m.group(1)], text)
    # Only the platform defines android: attributes; a styleable may name them, not give their format.
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # aapt2 lets a layout name an id that is declared further down.
    text = re.sub(r'="@id/', '="@+id/', text)
    # android:lStar is API 31, above framework-res.apk's 29.
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    return text


def link(res_dirs, packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = []
    for p in APP_PACKAGES + packages:
        if p not in extra and p != 'com.cynoren.mktapp':
            extra.append(p)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(extra),
            '-F', os.path.join(T, 'resources.ap_')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    # androidx.core reads ColorStateListItem_android_lStar, dropped above with android:lStar: the
    # index of its own lStar attr stands in, so that color state lists read lStar from there.
    for folder, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(folder, name)
            with open(path) as f:
                text = f.read()
            if 'ColorStateListItem_android_lStar' not in text:
                text = re.sub(r'(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\w+);)',
                              r'\1\n\2public static final int ColorStateListItem_android_lStar=\3;', text)
                with open(path, 'w') as f:
                    f.write(text)
    config = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.cynoren.mktapp\n')


def stage_sources(left_out):
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'src-in')
    shutil.rmtree(out, ignore_errors=True)
    left = [p.strip().strip('/') for p in left_out.split() if p.strip()]
    for folder, _, files in os.walk(src):
        rel_folder = os.path.relpath(folder, src)
        for name in files:
            rel = os.path.normpath(os.path.join(rel_folder, name))
            if any(rel == p or rel.startswith(p + '/') for p in left):
                continue
            os.makedirs(os.path.join(out, rel_folder), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), os.path.join(out, rel))


if __name__ == '__main__':
    # Arguments: the build folder (pom.xml's build.dir), then the paths left out of the build.
    T = os.path.abspath(sys.argv[1])
    link(*unpack_aars())
    shade()
    stage_sources(sys.argv[2] if len(sys.argv) > 2 else '')
