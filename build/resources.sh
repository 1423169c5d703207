#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven collected into
# target/aars, puts their classes on the class path (target/classes), runs Debian's aapt over
# the app's resources and every AAR's res/ to make R.java (app and AAR packages) and the
# resources APK, and writes the test config that Robolectric reads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$target/classes" "$gen"

for aar in "$target"/aars/*/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  if [ -d "$dir" ]; then continue; fi
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  if [ -d "$dir/res" ]; then
    # Resource forms that aapt 1 rejects.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]+)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")|<attr \1|g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
done

args=(-S "$base/src/main/res")
packages=()
for dir in "$unpacked"/*/; do
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.obvator.bqfang' | paste -sd: -)

rm -rf "$target/r-new"
mkdir -p "$target/r-new"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$framework" -J "$target/r-new" -F "$target/app.ap_" --extra-packages "$extra"
# Only a changed R.java is copied over, so that javac's incremental build keeps its state.
# The AAR packages' R classes go to a root of their own, which kotlinc does not read: a Java
# source in a package such as androidx.core hides that package's classes from it.
(cd "$target/r-new" && find . -name R.java) | while read -r f; do
  out=$target/generated-sources/r-libs
  case "$f" in ./com/obvator/bqfang/R.java) out=$gen ;; esac
  if ! cmp -s "$target/r-new/$f" "$out/$f"; then
    mkdir -p "$(dirname "$out/$f")"
    cp "$target/r-new/$f" "$out/$f"
  fi
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.obvator.bqfang
PROPS
