#!/usr/bin/env bash
# Unpacks the library AARs, puts their classes on the class paths and links the app's
# resources with theirs through Debian's aapt: R classes and the resource APK Robolectric reads.
set -euo pipefail
pkg="$1"; framework="$2"
cd "$(dirname "$0")/.."
t=target; u=$t/aars-unpacked
mkdir -p $u $t/classes $t/test-classes $t/generated-sources/r
res=(); extra=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$u/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    case "$name" in
      monitor-*|core-1.[0-9]*.[0-9]-alpha*|runner-*|ext-junit-*) dest=$t/test-classes ;;
      *) dest=$t/classes ;;
    esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  fi
  case "$name" in monitor-*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && extra+=("$p")
done
rm -f $t/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ \
  --custom-package "$pkg" --extra-packages "$(IFS=:; echo "${extra[*]}")"
