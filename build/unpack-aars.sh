#!/usr/bin/env bash
# Unzips each AAR copied to target/aars: its classes (and bundled jars) into target/classes for the class path,
# its res and manifest into target/aar/<name>/ for aapt (with the fixes aapt 1 needs).
set -euo pipefail
t="$1"
mkdir -p "$t/classes" "$t/aar"
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d="$t/aar/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$t/classes" 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    case "$n" in
      constraintlayout-*) sed -i -E '/<attr [^>]*name="android:/ s# format="[^"]*"##' "$d"/res/values/values.xml ;;
      core-splashscreen-*) rm -rf "$d"/res/values-v31 ;;
      material-*) find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} + ;;
    esac
  fi
  touch "$d/.done"
done
