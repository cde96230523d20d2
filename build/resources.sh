#!/usr/bin/env bash
# Build step (maven generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes on the
# class path, and runs aapt once over the app's and the libraries' resources (R for every package, resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars; mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=(-S src/main/res); P=(com.zalvotro.gongfudai)
for a in $T/aar/*.aar; do
  d=$T/aars/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galsanex.gongfudai
EOF
