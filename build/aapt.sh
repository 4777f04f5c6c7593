#!/bin/bash
# generate-sources step: R.java (app + extra + library packages) + resources.ap_ with Debian's aapt,
# Robolectric's test_config.properties, aar classes into target/classes, and the source subset.
# usage: aapt.sh <basedir> <target dir> [excludes file]
set -euo pipefail
BASE=$1; OUT=$2; EXCL=${3:-/dev/null}
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars
GEN=$OUT/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# --- 0. the parcelize compiler plugin, made to fit the unshaded compiler that kotlin-maven-plugin runs
[ -f "$OUT/kotlin-plugins/kotlin-parcelize-compiler.jar" ] && python3 "$BASE/build/relocate.py" "$OUT/kotlin-plugins/kotlin-parcelize-compiler.jar"

# --- 1. source subset: mirror src/main/java minus the excluded paths (hard links, or copies across filesystems)
rm -rf "$OUT/src-main"; mkdir -p "$OUT/src-main"
( cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort ) > "$OUT/src-all.txt"
if [ -f "$EXCL" ]; then { grep -v '^\s*#' "$EXCL" || true; } | sed '/^\s*$/d' | sort -u > "$OUT/src-excl.txt"; else : > "$OUT/src-excl.txt"; fi
comm -23 "$OUT/src-all.txt" "$OUT/src-excl.txt" > "$OUT/src-used.txt"
if [ -s "$OUT/src-used.txt" ]; then
  ( cd "$BASE/src/main/java" && { xargs -a "$OUT/src-used.txt" cp --parents -l -t "$OUT/src-main/" 2>/dev/null \
      || xargs -a "$OUT/src-used.txt" cp --parents -t "$OUT/src-main/"; } )
fi
echo "sources: $(wc -l < "$OUT/src-used.txt") used, $(wc -l < "$OUT/src-excl.txt") excluded"

# --- 2. aar contents (list written by dependency:list): unzip each aar once to target/aars/<name>/,
#        its classes into target/classes (so javac, kotlinc and surefire all see them), collect res dirs + packages
mkdir -p "$OUT/classes" "$AARS"
RES=(); LIBPKGS=()
RESDIR=${RES_DIR:-$BASE/src/main/res}
[ -d "$RESDIR" ] && RES+=(-S "$RESDIR")
for aar in $(grep -o '/[^ ]*\.aar$' "$OUT/aars.txt"); do
  d="$AARS/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    [ -d "$d/res" ] && python3 "$BASE/build/fixres.py" "$d/res" "$d/res-fixed"
    touch "$d/.done"
    UNZIPPED=1
  fi
  if [ -d "$d/res-fixed" ] && [ -n "$(ls -A "$d/res-fixed")" ]; then
    RES+=(-S "$d/res-fixed")
    LIBPKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# GrowthBook-android 7.3.0 ships Java 21 class files; the tests run on Java 17, whose JVM (and Robolectric's ASM)
# refuse them. Their class-file version is lowered to Java 17's (61): their bytecode uses nothing newer.
# Only after this build unzipped aars into target/classes.
[ -n "${UNZIPPED:-}" ] && python3 - "$OUT/classes" <<'PY'
import os, sys
for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if n.endswith('.class'):
            with open(os.path.join(root, n), 'r+b') as f:
                head = f.read(8)
                if len(head) == 8 and head[:4] == b'\xca\xfe\xba\xbe' and head[6] * 256 + head[7] > 61:
                    f.seek(6); f.write(bytes([0, 61]))
PY

# --- 3. aapt
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EXTRA=$( { [ -f "$BASE/build/r-packages.txt" ] && grep -v '^\s*#' "$BASE/build/r-packages.txt"; printf '%s\n' "${LIBPKGS[@]}"; } | sed '/^\s*$/d' | grep -vx "$APP_PKG" | sort -u | paste -sd: )
rm -rf "$GEN" "$OUT/aapt-r"; mkdir -p "$GEN" "$OUT/aapt-r"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" -I "$FW" \
  -J "$OUT/aapt-r" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
set +x
# one compact R per package, from R.txt (aapt's own --extra-packages output is identical per package
# but ~2.3 MB of javadoc each)
python3 "$BASE/build/rgen.py" "$OUT/R.txt" "$GEN" "$APP_PKG:$EXTRA"
rm -rf "$OUT/aapt-r"

# --- 4. Robolectric binary-resources config
mkdir -p "$OUT/generated-test-resources/robolectric/com/android/tools"
cat > "$OUT/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "R packages: $APP_PKG:$EXTRA" | tr ':' ' ' | wc -w
