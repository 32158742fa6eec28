#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied every AAR to $BUILD/aars/.
#  1. unpacks each AAR to $BUILD/aar/<name>/ and puts its classes.jar and libs/*.jar into $BUILD/classes,
#     the output directory, which kotlinc, javac and surefire all have on their class path
#  2. runs aapt (v1, Debian) over the app's res + every AAR's res, after aapt1-compat.pl rewrote what only
#     aapt2 reads: R.java for the app package and every library package (-J, a source root), and the binary
#     resources apk that Robolectric loads (-F; named by android_resource_apk in test_config.properties)
# usage: android-res.sh <basedir> <build dir> <app package>
set -euo pipefail
shopt -s nullglob
BASE=$1 BUILD=$2 PKG=$3
GEN=$BUILD/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip perl; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$BUILD/aar"; mkdir -p "$GEN" "$BUILD/aar" "$BUILD/classes"

# the app's res, staged: aapt knows no res/navigation, so nav graphs go to res/xml (R.navigation is aliased below)
APPRES=$BUILD/app-res
rm -rf "$APPRES"; mkdir -p "$APPRES"
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$APPRES/"
navs=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for n in "$APPRES"/navigation/*.xml; do navs+=("$(basename "$n" .xml)"); mv "$n" "$APPRES/xml/"; done
  rm -rf "$APPRES/navigation"
fi

res=() pkgs=() assets=()
[ -d "$BASE/src/main/assets" ] && assets+=(-A "$BASE/src/main/assets")
for aar in "$BUILD"/aars/*.aar; do
  d=$BUILD/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'assets/*' 2>/dev/null || [ $? -eq 11 ]  # 11: a pattern matched nothing
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$BUILD/classes"; done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
rm -f "$BUILD/classes/module-info.class" "$BUILD/classes/META-INF/MANIFEST.MF"

# aapt (v1) cannot read everything aapt2-era AARs contain: rewrite the res/ trees first
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' > "$BUILD/aar/framework-attrs.txt"
perl "$BASE/tools/aapt1-compat.pl" "$BUILD/aar/framework-attrs.txt" "$APPRES" $(printf '%s\n' "${res[@]}" | grep -v '^-S$')
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$APPRES" "${res[@]}" "${assets[@]}" \
  --custom-package "$PKG" --extra-packages "$extra" \
  -J "$GEN" -F "$BUILD/resources.ap_"

# R.navigation.<graph> for code written against AGP: same ids as R.xml.<graph>
if [ ${#navs[@]} -gt 0 ]; then
  R=$GEN/${PKG//.//}/R.java
  alias="    public static final class navigation {"
  for n in "${navs[@]}"; do
    id=$(sed -n "/public static final class xml {/,/}/s/.* $n=\\(0x[0-9a-f]*\\);/\\1/p" "$R")
    alias+=" public static final int $n=$id;"
  done
  perl -0pi -e 's/\}\s*\z/'"$alias"' }\n}\n/' "$R"
fi
