#!/usr/bin/env python3
"""Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).

1. Explodes each AAR that maven-dependency-plugin copied to target/aar-files (main scope) and
   target/aar-test-files (test scope only) into target/aar/<name>/ and unzips its classes.jar and
   libs/*.jar into target/classes (resp. target/test-classes): those folders are on Maven's
   compile and test class paths, which is how the AARs' classes reach javac, kotlinc and
   Surefire.
2. Rewrites what aapt v1 rejects in the AARs' res (built for aapt2): see sanitize_res.
3. Runs aapt v1 twice:
   pass 1 without the app's <public> declarations, only to learn which resource types exist;
   pass 2 with them plus a generated file that pins every type the app did not pin (aapt v1
   dies with "First type is not attr!" when attr is pinned anywhere but 0x01 while some other
   type is left to fill slot 0x01).
   Pass 2 writes target/generated-sources/r/**/R.java (the app package, and for each library
   package but the excluded ones a copy cut down to the symbols of that library's R.txt),
   target/resources.ap_ (binary resources and manifest, for Robolectric) and target/R.txt.

usage: android_resources.py BASEDIR BUILD_DIR EXCLUDED_PACKAGES EXTRA_PACKAGES FRAMEWORK_RES_APK
  EXCLUDED_PACKAGES: colon-separated library packages whose R class is kept by hand in the
  sources (aapt must not generate a second one), or "-" for none.
  EXTRA_PACKAGES: colon-separated packages that get a full copy of the app's R class although
  no AAR names them (e.g. an old library module's package that sources import), or "-".
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

def log(msg):
    print("[android-resources] " + msg, flush=True)


def explode(aar_dir, out_dir, classes_dir):
    """Unzip every *.aar of aar_dir into out_dir/<name>/ and its jars into classes_dir."""
    libs = []
    if not os.path.isdir(aar_dir):
        return libs
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar")):
        dest = os.path.join(out_dir, aar[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libdir = os.path.join(dest, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    # META-INF/*.kotlin_module must come along: kotlinc needs it to see
                    # top-level and extension functions (e.g. core-ktx's View.isVisible).
                    z.extractall(classes_dir, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        sanitize_res(os.path.join(dest, "res"))
        libs.append(dest)
    return libs


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ATTR_FORMAT_1 = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"')
ATTR_FORMAT_2 = re.compile(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"')


PLUS_ID = re.compile(r'@\+id/([A-Za-z0-9_.]+)')


def declared_ids(res):
    """Names of all ids declared with @+id/ anywhere under res/."""
    ids = set()
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                with open(os.path.join(root, f), encoding="utf-8") as fh:
                    ids.update(PLUS_ID.findall(fh.read()))
    return ids


def sanitize_res(res):
    """aapt v1 predates three things that AARs built with aapt2 do in res/:
       <id name="x"/>                        -> <item type="id" name="x"/>
       <attr format="..." name="android:x"/> -> <attr name="android:x"/> (a reference to the
                                                framework attr, which aapt v1 would take for a
                                                second definition)
       @id/x used before its @+id/x in a layout -> every @+id is also declared in values."""
    if not os.path.isdir(res):
        return
    ids = declared_ids(res)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt1_ids.xml"), "w", encoding="utf-8") as fh:
            fh.write("<resources>\n%s</resources>\n"
                     % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    for d in os.listdir(res):
        if not d.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            new = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
            new = ATTR_FORMAT_1.sub(r'<attr name="\1"', new)
            new = ATTR_FORMAT_2.sub(r'<attr name="\1"', new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)


def manifest_package(path):
    return ET.parse(path).getroot().get("package")


def has_res(lib):
    res = os.path.join(lib, "res")
    return os.path.isdir(res) and any(os.scandir(res))


def public_decls(res):
    """(type, name, id) of every <public> in the app's res/values*/*.xml."""
    out = []
    for d in sorted(os.listdir(res)):
        if not d.startswith("values"):
            continue
        for f in sorted(os.listdir(os.path.join(res, d))):
            if f.endswith(".xml"):
                path = os.path.join(res, d, f)
                for el in ET.parse(path).getroot().iter("public"):
                    out.append((el.get("type"), el.get("name"), int(el.get("id"), 16), path))
    return out


def aapt(cmd):
    log(" ".join(cmd))
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit("aapt failed with exit code %d" % r.returncode)


def main():
    basedir, build, exclude, extra, framework = sys.argv[1:6]
    excluded = set(p for p in exclude.split(":") if p and p != "-")
    aapt_bin = os.environ.get("AAPT", "aapt")
    if shutil.which(aapt_bin) is None or not os.path.isfile(framework):
        sys.exit("aapt or %s missing: apt-get install -y aapt android-framework-res" % framework)

    libs = explode(os.path.join(build, "aar-files"), os.path.join(build, "aar"), os.path.join(build, "classes"))
    explode(os.path.join(build, "aar-test-files"), os.path.join(build, "aar-test"), os.path.join(build, "test-classes"))
    # libraries kept as plain folders (AndroidManifest.xml + res/), laid out like an exploded AAR
    local = os.path.join(basedir, "local-libs")
    if os.path.isdir(local):
        libs += [os.path.join(local, d) for d in sorted(os.listdir(local))]

    manifest = os.path.join(basedir, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(basedir, "src", "main", "res")
    app_pkg = manifest_package(manifest)

    lib_res, packages, symbols = [], set(), {}
    for lib in libs:
        lm = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.isfile(lm):
            continue
        rtxt = os.path.join(lib, "R.txt")
        if has_res(lib):
            lib_res.append(os.path.join(lib, "res"))
        elif not (os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0):
            continue  # no resources, so its code has no R class to look up
        pkg = manifest_package(lm)
        if not pkg or pkg == app_pkg:
            continue
        if pkg in excluded:
            log("no generated R for %s (kept by hand in the sources)" % pkg)
            continue
        packages.add(pkg)
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            with open(rtxt, encoding="utf-8") as fh:
                symbols.setdefault(pkg, set()).update(
                    tuple(line.split()[1:3]) for line in fh if line.strip())
        else:
            symbols.setdefault(pkg, None)  # no R.txt (a local library): keep every symbol

    for pkg in extra.split(":"):
        if pkg and pkg != "-" and pkg != app_pkg:
            packages.add(pkg)
            symbols[pkg] = None

    work = os.path.join(build, "aapt")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    base = [aapt_bin, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
            "-M", manifest, "-I", framework]
    libs_s = [a for r in lib_res for a in ("-S", r)]

    # ---- pass 1: which types and names exist, without the app's <public> pins
    pubs = public_decls(app_res)
    pass1_res = os.path.join(work, "pass1-res")
    shutil.copytree(app_res, pass1_res)
    for path in set(p[3] for p in pubs):
        copy = os.path.join(pass1_res, os.path.relpath(path, app_res))
        with open(copy, encoding="utf-8") as fh:
            text = fh.read()
        with open(copy, "w", encoding="utf-8") as fh:
            fh.write(re.sub(r"<public\b[^>]*/>", "", text))
    aapt(base + ["-S", pass1_res] + libs_s + ["-F", os.path.join(work, "pass1.ap_")])
    dump = subprocess.run([aapt_bin, "dump", "resources", os.path.join(work, "pass1.ap_")],
                          capture_output=True, text=True, check=True).stdout
    first_name = {}
    for m in re.finditer(r"spec resource 0x7f([0-9a-f]{2})([0-9a-f]{4}) [^:]+:([^/]+)/([^:]+):", dump):
        first_name.setdefault(m.group(3), m.group(4))

    # ---- pins: every type the app did not pin goes to a free type slot >= 0x02
    pinned = {}
    for t, n, i, path in pubs:
        if t in pinned and pinned[t] != (i >> 16) & 0xff:
            sys.exit("%s: type %s pinned to two type ids" % (path, t))
        pinned[t] = (i >> 16) & 0xff
    used = set(pinned.values())
    lines = []
    slot = 2
    for t in sorted(first_name):
        if t in pinned or t == "attr":   # an unpinned attr takes 0x01, the first free slot
            continue
        while slot in used:
            slot += 1
        used.add(slot)
        lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, first_name[t], slot))
    # aapt v1 checks <public> ids before it compiles layouts, and resolves @id/x only after
    # an @+id/x was seen: declare every id of the app's res as a value too
    for n in sorted(declared_ids(app_res) | set(n for t, n, i, path in pubs if t == "id")):
        lines.append('  <item type="id" name="%s"/>' % n)
    pins_res = os.path.join(work, "pins-res")
    os.makedirs(os.path.join(pins_res, "values"))
    with open(os.path.join(pins_res, "values", "public_generated.xml"), "w", encoding="utf-8") as fh:
        fh.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")

    # ---- pass 2: R.java + resources.ap_
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = base + ["-m", "-S", app_res, "-S", pins_res] + libs_s + [
        "-J", gen, "--output-text-symbols", build, "-F", os.path.join(build, "resources.ap_")]
    assets = os.path.join(basedir, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(packages))]
    aapt(cmd)

    for pkg in packages:
        path = os.path.join(gen, *pkg.split("."), "R.java")
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        with open(path, "w", encoding="utf-8") as fh:
            fh.write(trim_r(text, symbols.get(pkg)))


DECL = re.compile(r"\s*public static final int(?:\[\])? (\w+)\s*=")
TYPE = re.compile(r"\s*public static final class (\w+) \{")


def trim_r(text, keep):
    """aapt's R.java for a library package holds every symbol of the app. Keep only those in
    the library's R.txt (its own and its dependencies' symbols, all its code can name), as
    the Android Gradle plugin does, and drop the javadoc: much less for javac to compile."""
    text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
    if keep is None:
        return text
    out, rtype, skipping = [], None, False
    for line in text.splitlines():
        if skipping:                       # rest of a multi-line int[] initializer
            skipping = not line.rstrip().endswith("};")
            continue
        m = TYPE.match(line)
        if m:
            rtype = m.group(1)
        d = DECL.match(line)
        if d and (rtype, d.group(1)) not in keep:
            skipping = line.rstrip().endswith("{")
            continue
        if line.strip() and line.strip() != "@Deprecated":  # it may belong to a dropped field
            out.append(line)
    return "\n".join(out) + "\n"


if __name__ == "__main__":
    main()
