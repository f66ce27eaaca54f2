#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. copies src/main/java, less the files named in sources-not-built.txt, to target/main-src;
#  2. unpacks the AARs that maven-dependency-plugin copied (classes and libs into target/classes,
#     test-only ones into target/test-classes) and gathers their resources and packages;
#  3. runs aapt once: every R class and target/app.ap_, the resource package Robolectric loads;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
cd "$root"

# 1. sources
rm -rf "$target/main-src"
mkdir -p "$target/main-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' sources-not-built.txt | sed 's|^src/main/java/||' | sort -u > "$target/not-built.txt" || true
comm -23 "$target/all-sources.txt" "$target/not-built.txt" > "$target/built-sources.txt"
(cd src/main/java && tar cf - -T "$target/built-sources.txt") | (cd "$target/main-src" && tar xf -)

# 2. AARs
aar_dir="$target/aars"
rm -rf "$aar_dir/unpacked"
res_args=()
packages=()
unpack() { # aar, class output folder
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  local dest="$aar_dir/unpacked/$name"
  mkdir -p "$dest" "$out"
  unzip -q -o "$aar" -d "$dest"
  if [ -f "$dest/classes.jar" ]; then unzip -q -o "$dest/classes.jar" -d "$out"; fi
  for jar in "$dest"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    # aapt v1 rejects <id name="x"/> in values files
    find "$dest/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dest/res")
  fi
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  return 0
}
main_aars=()
for aar in "$aar_dir"/main/*.aar; do [ -f "$aar" ] && main_aars+=("$(basename "$aar")") && unpack "$aar" "$target/classes"; done
for aar in "$aar_dir"/test/*.aar; do
  [ -f "$aar" ] || continue
  case " ${main_aars[*]} " in *" $(basename "$aar") "*) continue ;; esac
  unpack "$aar" "$target/test-classes"
done

# 3. R classes and the resource package
# R packages the first commit uses, imported or its own
packages+=(
  com.didi.cardscan com.didi.map.hawiinavsdk com.didi.safety.onesdk
  com.didi.sdk.business.core.dispatch com.didi.sdk.business.core.home com.didi.sdk.business.core.modesettings
  com.didi.sdk.business.core.orderselector com.didi.sdk.business.core.sfc com.didi.sdk.business.core.statedetection
  com.didi.sdk.business.upgrade.api com.didi.sdk.business.view com.didi.sdk.foundation.core.audiorecorder
  com.didi.sdk.foundation.map com.didi.sdk.foundation.net com.didi.sdk.foundation.permission
  com.didi.sdk.foundation.push com.didi.sdk.foundation.qrscan com.didi.sdk.keyreport com.didi.sdk.tools.widgets
  com.didichuxing.security.ocr com.kf.universal.pay.onecar com.sdk.address
)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" src/main/assets
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.peltelin.driver' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/app.ap_" --extra-packages "$extra"

# 4. Robolectric's test config
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.peltelin.driver
EOF
