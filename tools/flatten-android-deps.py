#!/usr/bin/env python3
"""Flatten the transitive closure of Android (AAR) dependencies into a Maven <dependency> list.

Why: many AAR POMs (material, older androidx) name their AAR dependencies without <type>aar</type>,
so Maven asks for a .jar that does not exist and resolution fails. This script lets Maven *collect*
(not resolve) the graph with `dependency:tree -Dverbose`, takes the highest version per groupId:artifactId
(Gradle semantics), applies the dependencyConstraints of the Gradle .module files (keeps activity and
activity-ktx etc. at one version), swaps Kotlin-multiplatform roots (empty jars) for their -android/-jvm
artifact, repeats until nothing changes, and prints every artifact of the closure with its real packaging
(from its POM) and an `*:*` exclusion, ready to paste into pom.xml. A version given in deps.txt always wins.

usage: tools/flatten-android-deps.py deps.txt > flat-deps.xml
deps.txt: one direct dependency a line, groupId:artifactId:version[:type]  (# comments allowed)
Artifacts of groupIds starting with org.jetbrains.kotlin are left out (declare them via the Kotlin BOMs).
"""
from concurrent.futures import ThreadPoolExecutor
import json, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
SKIP = ("org.jetbrains.kotlin",)  # prefix match: kotlin + kotlinx
NODE = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(jar|aar|pom):(?:([A-Za-z0-9_.\-]+):)?([^:\s()]+):(compile|runtime|provided|test|system)")

def vkey(v):
    """Orders versions: numbers numerically, and a release above its pre-releases (1.7.0 > 1.7.0-beta01)."""
    m = re.match(r"([0-9.]*[0-9])(.*)", v)
    nums, qual = (m.group(1), m.group(2)) if m else ("0", v)
    return ([int(x) for x in nums.split(".")], qual == "", qual)

def packaging(g, a, v):
    pom = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    try:
        root = ET.parse(pom).getroot()
        ns = {"m": "http://maven.apache.org/POM/4.0.0"}
        p = root.find("m:packaging", ns)
        return p.text.strip() if p is not None else "jar"
    except Exception:
        return "?"

def module_json(g, a, v):
    """The Gradle module metadata (.module) of g:a:v, fetched into the local repository if missing; None if none."""
    mod = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.module")
    if not os.path.exists(mod):
        subprocess.run(["mvn", "-B", "-q", "dependency:get", "-Dtransitive=false", f"-Dartifact={g}:{a}:{v}:module"],
                       capture_output=True)
    try:
        return json.load(open(mod))
    except Exception:
        return None

def kmp_variant(meta):
    """A Kotlin-multiplatform root (androidx.annotation 1.6+, collection 1.4+, lifecycle 2.8+...) is an empty
    jar whose real classes live in <a>-android (aar) or <a>-jvm, named only in its Gradle .module file."""
    best = None
    for var in (meta or {}).get("variants", []):
        at = var.get("available-at"); plat = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
        if at and plat in ("androidJvm", "jvm") and (best is None or plat == "androidJvm"):
            best = (at["group"], at["module"], at["version"], plat)
    return best

def constraints(meta):
    """Gradle dependencyConstraints (activity 1.9.3 -> activity-ktx 1.9.3): they keep library families aligned."""
    out = []
    for var in (meta or {}).get("variants", []):
        for c in var.get("dependencyConstraints", []):
            ver = c.get("version", {}); v = ver.get("strictly") or ver.get("requires")
            if v and not v.startswith("["): out.append((c["group"], c["module"], v))
    return out

def dep_xml(g, a, v, t, indent="      "):
    s = f"{indent}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    if t != "jar": s += f"<type>{t}</type>"
    return s + "</dependency>"

def run_tree(direct, managed, work):
    mg = "\n".join(dep_xml(g, a, v, t) for (g, a), v in sorted(managed.items()) for t in ("jar", "aar"))
    ds = "\n".join(dep_xml(g, a, v, t, "    ") for g, a, v, t in direct)
    pom = f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <groupId>tmp</groupId><artifactId>flatten</artifactId><version>1</version>
  <dependencyManagement><dependencies>
{mg}
  </dependencies></dependencyManagement>
  <dependencies>
{ds}
  </dependencies></project>"""
    open(os.path.join(work, "pom.xml"), "w").write(pom)
    out = os.path.join(work, "tree.txt")
    r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(work, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose",
                        f"-DoutputFile={out}"], capture_output=True, text=True)
    if r.returncode != 0:
        # hard version ranges that clash ([1.7.0] vs [1.6.1]): manage the artifact at the highest bound, retry
        clash = re.findall(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(?:jar|aar):\[([^,\]]+)", r.stdout)
        if "version conflict" in r.stdout and clash:
            return clash
        sys.exit("mvn dependency:tree failed:\n" + r.stdout[-4000:] + r.stderr[-2000:])
    return open(out).read()

def main():
    direct = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line: continue
        p = line.split(":")
        direct.append((p[0], p[1], p[2], p[3] if len(p) > 3 else "aar"))
    managed = {}
    work = tempfile.mkdtemp(prefix="flatten-")
    for _ in range(30):
        tree = run_tree(direct, managed, work)
        if isinstance(tree, list):
            for g, a, v in tree:
                if (g, a) not in managed or vkey(v) > vkey(managed[(g, a)]): managed[(g, a)] = v
            continue
        seen = {}
        for m in NODE.finditer(tree):
            g, a, t, c, v, s = m.groups()
            if (g, a) == ("tmp", "flatten") or g.startswith(SKIP): continue
            if v.startswith("[") or v.startswith("("): continue
            if (g, a) not in seen or vkey(v) > vkey(seen[(g, a)]): seen[(g, a)] = v
        for g, a, v, t in direct:  # a direct version always wins
            seen[(g, a)] = v
        with ThreadPoolExecutor(8) as pool:
            metas = dict(zip(seen, pool.map(lambda k: module_json(k[0], k[1], seen[k]), list(seen))))
        for (g, a), meta in metas.items():
            for cg, ca, cv in constraints(meta):
                if (cg, ca) in seen and vkey(cv) > vkey(seen[(cg, ca)]) and not any((d[0], d[1]) == (cg, ca) for d in direct):
                    seen[(cg, ca)] = cv
        for (g, a), meta in metas.items():
            var = kmp_variant(meta) if packaging(g, a, seen[(g, a)]) != "aar" else None
            if not var: continue
            vg, va, vv, plat = var
            del seen[(g, a)]
            direct = [d for d in direct if (d[0], d[1]) != (g, a)]
            if (vg, va) not in seen or vkey(vv) > vkey(seen[(vg, va)]): seen[(vg, va)] = vv
            if not any((d[0], d[1]) == (vg, va) for d in direct):
                direct.append((vg, va, seen[(vg, va)], "aar" if plat == "androidJvm" else "jar"))
        if seen == managed: break
        managed = seen
    print("    <!-- generated by tools/flatten-android-deps.py: the whole closure, each with transitivity cut -->")
    for (g, a), v in sorted(managed.items()):
        t = packaging(g, a, v)
        if t not in ("jar", "aar"): t = "jar" if t in ("bundle", "?") else t
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              + (f"<type>{t}</type>" if t != "jar" else "")
              + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

main()
