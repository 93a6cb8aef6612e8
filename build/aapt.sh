#!/usr/bin/env bash
# Makes R.java for the app, the player library and every AAR package (same ids, static final) and the resource
# package Robolectric loads, with Debian's aapt 1; then tells Robolectric where the manifest and resources are.
set -euo pipefail
root="$1"; t="$2"; aars="$3"; fw="$4"
gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$t/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
[ -d "$root/stubs/res" ] && res+=(-S "$root/stubs/res")
pkgs="com.belrebex.player"
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs="$pkgs:$p"
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
-I "$fw" -J "$gen" -F "$t/resources.ap_" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.belrebex.screlf
EOT
