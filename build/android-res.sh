#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpacks every AAR dependency into target/aar/{main,test}-NNN-<artifactId>-<version>/
#  2. unzips each AAR's classes.jar and libs/*.jar into target/classes (compile/runtime AARs)
#     or target/test-classes (test-only AARs), so javac and surefire see them
#  3. links src/main/res + every AAR's res/ with aapt v1 against framework-res.apk (API 29):
#     R.java (final ids) for the app package and every library package -> target/generated-sources/r
#     resource APK -> target/resources.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric's binary resources
# Usage: android-res.sh <basedir> <build dir> <main AAR list> <test AAR list>
#   (AAR lists are ':'-separated paths, written by maven-dependency-plugin:build-classpath)
# Needs: bash, unzip, aapt, android-framework-res  (apt-get install -y aapt android-framework-res unzip)
set -euo pipefail
BASE=$1 OUT=$2 MAIN_LIST=$3 TEST_LIST=$4
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }

rm -rf "$OUT/aar" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

unpack() {   # $1 AAR list file, $2 class directory, $3 dir prefix; prints each unpacked AAR directory
  local aar dir jar i=0 aars=()
  [ -s "$1" ] || return 0
  IFS=: read -r -a aars < "$1" || true
  for aar in "${aars[@]}"; do
    i=$((i + 1))
    dir=$OUT/aar/$3$(printf '%03d' $i)-$(basename "$aar" .aar)   # numbered: names can repeat across groups
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    if [ -d "$dir/res" ]; then   # aapt v1 does not know aapt2's <id name="x"/> shorthand
      find "$dir/res" -path '*/values*/*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    echo "$dir"
  done
}

mapfile -t main_dirs < <(unpack "$MAIN_LIST" "$OUT/classes" main-)
unpack "$TEST_LIST" "$OUT/test-classes" test- >/dev/null

manifest_package() { tr -d '\n' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'; }

# Order matters: the first -S wins on duplicates, so the app comes first, then the AARs in
# Maven's class-path order (a library before the libraries it depends on).
res_args=(); asset_args=(); pkgs=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
for dir in "${main_dirs[@]}"; do
  has_res=no
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); has_res=yes; fi
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  # a library needs its own R class if it has resources or references some (non-empty R.txt)
  if [ $has_res = yes ] || [ -s "$dir/R.txt" ]; then pkgs+=("$(manifest_package "$dir/AndroidManifest.xml")"); fi
done
pkgs+=(com.cynofen.android_timetableview.sample)   # the timetable module in src/main/java uses its own R
app_pkg=$(manifest_package "$MANIFEST")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F -e "$app_pkg" -e '' | sort -u | paste -sd: - || true)
extra_args=(); [ -n "$extra" ] && extra_args=(--extra-packages "$extra")

# No --non-constant-id: ids stay 'public static final int', usable in switch/case.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" "${extra_args[@]}" \
  -J "$GEN" -F "$APK"

# Keys read by Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
PROPS

n_extra=0; [ -n "$extra" ] && n_extra=$(tr ':' '\n' <<< "$extra" | wc -l)
echo "android-res: ${#main_dirs[@]} AARs linked ($(( ${#res_args[@]} / 2 )) res dirs), R for $app_pkg + $n_extra library packages"
